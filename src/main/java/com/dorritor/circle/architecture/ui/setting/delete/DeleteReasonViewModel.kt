/*
 * Holds the state behind the account-deletion reason screen and sends a confirmed deletion down
 * the route that matches the account type. The init block reads the app region and the stored
 * login account type in a coroutine. emitWithdrawCode makes reasonTitles load the reason titles.
 * confirmDelete records the chosen reason's id in selectedIndex and shows a confirmation dialog.
 * The dialog's Yes button then fires a navigation event, calls the fragment as a Navigator, or
 * starts a background Twitter token request, and each route carries selectedIndex. The loading
 * flag blocks repeat confirmations while that request runs.
 */
package com.dorritor.circle.architecture.ui.setting.delete

import com.dorritor.circle.architecture.domain.usecases.setting.delete.DeleteAccountReasonUseCase
import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.fastretailing.renleria.R
import com.dorritor.circle.data.model.AccountType
import com.dorritor.circle.data.model.CodeType
import com.dorritor.circle.data.model.getAccountTypeByLocalValue
import com.dorritor.circle.data.model.getAccountTypeByString
import com.dorritor.circle.data.model.getUqRegionCodeByAccountType
import com.dorritor.circle.data.source.LoginRepository
import com.dorritor.circle.ui.setting.region.RegionType
import kotlin.concurrent.thread
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import app.extensions.customAlert
import app.deeplink.showErrorDialog
import app.extensions.singleIoToMain
import kotlinx.coroutines.launch
import com.dorritor.circle.architecture.data.entities.Selection
import app.navigation2.Navigator
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage as RenleriaPreferences
import app.region4.RegionUtils
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.dataOrDefault
import com.dorritor.circle.architecture.domain.usecases.preference.GetAppRegionUseCase

class DeleteReasonViewModel(
    private val deleteAccountReasonUseCase: DeleteAccountReasonUseCase,
    private val getAppRegionUseCase: GetAppRegionUseCase,
    private val preferenceStorage: RenleriaPreferences
) : ViewModel() {

    private var appRegion: RegionType? = null
    /**
     * Assigned only inside the init coroutine, so calling getAccountType before that coroutine
     * gets here throws UninitializedPropertyAccessException; uqLoginRegion below has the same
     * rule.
     */
    private lateinit var accountType: AccountType
    private lateinit var uqLoginRegion: RegionType
    /**
     * Starts at 0 and is overwritten by each confirmDelete call; every deletion route passes it on
     * as its payload.
     */
    private var selectedIndex = 0
    private var selectedReason: Selection? = null

    private val reasonList = MutableLiveData<List<Selection>>()
    private val loading = MutableLiveData<Boolean>()
    private val selectionEvent = MutableLiveData<Selection>()
    private val withdrawCode = MutableLiveData<Int>()

    /**
     * Stays empty until emitWithdrawCode sets withdrawCode; each code set there is passed to the
     * use case, and the LiveData the use case returns becomes the source.
     */
    private val reasonTitles = withdrawCode.switchMap {
        deleteAccountReasonUseCase(it)
    }

    // Clears the loading state shortly after the token request has finished
    private fun Handler.resetLoadingDelayed() {
        // The 300 ms delay keeps loading true a little after the request ends, so confirmDelete's
        // early return still blocks a quick second tap.
        postDelayed({ hideLoading() }, 300L)
    }

    private fun hideLoading() {
        setLoading(false)
    }

    /**
     * Each private MutableLiveData is paired with a read-only LiveData that the getters hand out,
     * and every Event wraps selectedIndex.
     */
    private val withdrawNavigator = MutableLiveData<Event<Int>>()

    private val withdrawNavigation: LiveData<Event<Int>> = withdrawNavigator

    private val otherRegionNavigator = MutableLiveData<Event<Int>>()

    private val otherRegionNavigation: LiveData<Event<Int>> = otherRegionNavigator
    private val plstNavigator = MutableLiveData<Event<Int>>()

    private val plstNavigation: LiveData<Event<Int>> = plstNavigator

    init {
        // setValue needs the main thread, so this runs as the ViewModel is built, before any
        // background work can call postValue.
        loading.setValue(false)
        viewModelScope.launch {
            // When the use case has no data, the default code goes to findRegionByCode in place of
            // a stored region.
            getAppRegionUseCase(Unit).let {
                val regionCode = it.dataOrDefault("")
                appRegion = RegionUtils.findRegionByCode(regionCode)
            }
            // Derives the login region from the stored account type's type string rather than from
            // appRegion.
            uqLoginRegion = RegionUtils.findRegionByCode(
                getUqRegionCodeByAccountType(getAccountTypeByLocalValue(preferenceStorage.loginAccountTypeValue).type)
            )
            accountType = getAccountTypeByLocalValue(preferenceStorage.loginAccountTypeValue)
        }
    }

    // Also called from the worker thread that requests the Twitter token, hence postValue.
    private fun setLoading(isLoading: Boolean) {
        loading.postValue(isLoading)
    }

    fun setSelectedReason(reason: Selection?){
        selectedReason = reason
    }

    fun getSelectedReason(): Selection? = selectedReason

    fun setReasonList(list: List<Selection>){
        reasonList.setValue(list)
    }

    fun getAccountType(): AccountType = accountType

    fun emitWithdrawCode() {
        // Each call feeds the switchMap above, which calls the use case again with the withdraw
        // code.
        withdrawCode.setValue(CodeType.WITHDRAW.value)
    }

    fun getReasonTitles() = reasonTitles
    /**
     * Returns the mutable LiveData, so callers can also write selections into it; getReasonList
     * does the same.
     */
    fun getSelectionEvent(): MutableLiveData<Selection> = selectionEvent
    fun getWithdrawNavigation(): LiveData<Event<Int>> = withdrawNavigation
    fun getOtherRegionNavigation(): LiveData<Event<Int>> = otherRegionNavigation
    fun getPlstNavigation(): LiveData<Event<Int>> = plstNavigation
    fun getUqLoginRegion(): RegionType = uqLoginRegion
    fun getReasonList(): MutableLiveData<List<Selection>> = reasonList

    fun selectReason(selection: Selection) {
        selectionEvent.setValue(selection)
    }

    fun emitWithdrawNavigation(i: Int) {
        withdrawNavigator.setValue(Event(i))
    }

    fun emitOtherRegionNavigation(i: Int) {
        otherRegionNavigator.setValue(Event(i))
    }

    fun emitPlstNavigation(i: Int) {
        plstNavigator.setValue(Event(i))
    }

    fun confirmDelete(
        fragment: Fragment?,
        selection: Selection,
        analyticsHelper: AnalyticsHelper,
        context: Context,
        appUserId: String?,
        accountType: String?
    ) {
        // A Twitter token request sets loading to true, so taps made during the request and during
        // the 300 ms reset are dropped.
        if (loading.value == true) return

        analyticsHelper.track(
            UserInteraction(
                source = "Settings-DeleteAccount",
                actionOn = "BtnDeleteReason",
                condition = "reason=${selection.value}"
            )
        )


        // Stored before the dialog opens because the Yes button's routing reads selectedIndex, not
        // the selection itself.
        selectedIndex = selection.id


        context.showDeleteConfirmDialog(appUserId, analyticsHelper, fragment, accountType)

    }

    private fun Context.showDeleteConfirmDialog(appUserId: String?, analyticsHelper: AnalyticsHelper, fragment: Fragment?, accountType: String?) {
        customAlert {
            setTitle(this@showDeleteConfirmDialog.getString(R.string.deleteReason_deleteDialog_title, "@" + appUserId))
            setMessage(this@showDeleteConfirmDialog.getString(R.string.deleteReason_deleteDialog_message))
            // The user must press Yes or Cancel; Cancel only logs the tap, and no deletion route
            // runs.
            setCancelable(false)
            setPositiveButton(this@showDeleteConfirmDialog.getString(R.string.shared_dialog_buttonYes)) {
                analyticsHelper.track(
                    UserInteraction(
                        source = "Settings-DeleteAccount",
                        actionOn = "BtnDeleteConfirmed"
                    )
                )
                deleteByAccountType(this@showDeleteConfirmDialog, fragment, accountType)
            }
            setNegativeButton(R.string.shared_dialog_buttonCancel) {
                analyticsHelper.track(
                    UserInteraction(
                        source = "Settings-DeleteAccount",
                        actionOn = "BtnDeleteCancel"
                    )
                )
            }
        }.show()
    }

    @SuppressLint("CheckResult")
    private fun deleteByAccountType(context: Context, fragment: Fragment?, accountType: String?) {
        // With a null account type the confirmation leads nowhere.
        if (accountType == null) return
        // A parent type that matches no branch does nothing. For example, an "fr_acpf" account
        // whose region code equals JAPAN's code fires withdrawNavigation; any other region fires
        // otherRegionNavigation.
        when (getAccountTypeByString(accountType).accountParentType()) {
            "fr_acpf" -> {

                when(getUqRegionCodeByAccountType(accountType)){
                    RegionType.JAPAN.regionCode() -> emitWithdrawNavigation(selectedIndex)
                    else -> emitOtherRegionNavigation(selectedIndex)
                }
            }

            "PLSTJP" -> emitPlstNavigation(selectedIndex)
            "twitter" -> thread { requestTwitterToken(context, fragment) }
            "instagram" -> (fragment as? Navigator)?.openStyleCategory(selectedIndex)
        }
    }

    @SuppressLint("CheckResult")
    private fun requestTwitterToken(context: Context, fragment: Fragment?) {

        // Raised before the request starts so the guard in confirmDelete takes effect at once.
        setLoading(true)
        // A response yields its token only when the callback is confirmed and both token and
        // secret are non-blank. For example, a confirmed response with token "abc" and a blank
        // secret maps to "", which later shows the login-failed dialog.
        val withoutSub = LoginRepository().requestToken().map { response ->
            if (response.oauthCallbackConfirmed && response.oauthToken.isBlank().not() && response.oauthTokenSecret.isBlank().not()) response.oauthToken
            else ""
        }
        // doFinally runs whether the request succeeds or fails, so the loading reset is scheduled
        // in both cases. The subscription result is not kept, which is why CheckResult is
        // suppressed.
        withoutSub.singleIoToMain().doFinally {
            Handler().resetLoadingDelayed()
        }.subscribe(
            { token ->
                handleTwitterToken(context, fragment, token)
            },
            { cause ->
                showError(context, cause)
            }
        )
    }

    // A blank token means the Twitter login did not succeed
    private fun handleTwitterToken(context: Context?, fragment: Fragment?, token: String) {
        // A non-blank token goes to the Navigator together with selectedIndex; if the fragment is
        // not a Navigator, nothing happens and no failure dialog appears.
        if (!token.isBlank()) {
            (fragment as? Navigator)?.openSuggestion(token, selectedIndex)
            return
        }
        showLoginFailedDialog(context)
    }

    private fun showError(context: Context?, cause: Throwable) {
        // A null context means the error is not shown.
        context?.showErrorDialog(cause)
    }

    private fun showLoginFailedDialog(context: Context?) {
        // Nothing is shown when the context is null; the OK button has an empty handler.
        context?.customAlert {
            setTitle(context.getString(R.string.shared_dialog_titleError))
            setCancelable(false)
            setMessage(context.getString(R.string.shared_apiError_loginFailed))
            setPositiveButton(context.getString(R.string.shared_dialog_buttonOK)) {
            }
        }?.show()
    }

    companion object {
    }
}
