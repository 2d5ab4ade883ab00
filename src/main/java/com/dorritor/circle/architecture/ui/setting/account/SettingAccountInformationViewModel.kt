/*
 * Backs an account-settings screen: it keeps the current user, exposes whether that user is
 * anonymous, and turns posted requests into use case results. Writing to a private request
 * LiveData makes switchMap run the matching use case, and observers read the result LiveData. The
 * data-import status lives both on the in-memory user and in preference storage, and the methods
 * that change it update both. Profile actions are handed on to the injected UserProfileController.
 */
package com.dorritor.circle.architecture.ui.setting.account

import com.dorritor.circle.architecture.domain.usecases.setting.account.GetUUIDUseCase
import com.dorritor.circle.architecture.domain.usecases.setting.account.SettingAccountUseCase
import com.dorritor.circle.architecture.domain.usecases.setting.account.ChangeUserImportUseCase
import app.user.usecase.SetPreferenceFlagUseCase
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.dorritor.circle.architecture.common.SuccessResource
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.usecase.GetIsCurrentAnonymousUserUseCase
import com.dorritor.circle.architecture.data.entities.request.ChangeUserDataImportRequest
import com.dorritor.circle.architecture.ui.user.profile.info.businessmodel.UserInfoBusinessModel
import com.dorritor.circle.data.model.FollowBusinessModel
import com.dorritor.circle.data.model.User
import com.dorritor.circle.ui.user.ecdatastatus.EcDataStatusType
import kotlinx.coroutines.launch
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage
import app.viewmodel.UserProfileController
import usecase.AnonymousUserLiveMapper
import app.follow.GetUserIdUseCase

class SettingAccountInformationViewModel(
    private val getIsCurrentAnonymousUser: GetIsCurrentAnonymousUserUseCase,
    val settingAccountUseCase: SettingAccountUseCase,
    val changeUserImportUseCase: ChangeUserImportUseCase,
    private val GetUserIdUseCase: GetUserIdUseCase,
    private val getUUIDUseCase: GetUUIDUseCase,
    private val userDataSyncDelegate: UserProfileController,
    private val preferenceStorage: PreferenceStorage,
    private val saveShowedInformationBadgePrefUseCase: SetPreferenceFlagUseCase
) : ViewModel(), UserProfileController by userDataSyncDelegate{

    /**
     * Null until setUser runs; postChangeUserDataImportRequest, setDataImportEnabled and
     * toggleEcDataStatus do nothing while it is null.
     */
    private var user: User? = null

    // Only the looked-up answer is passed on; the loading state is not.
    private val anonymousUserLiveData: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        // A success with null data is reported as false, so observers never receive null here.
        addSource(AnonymousUserLiveMapper.map(getIsCurrentAnonymousUser)) {
            if (it is SuccessResource<Boolean>) value = it.data ?: false
        }
    }

    val isCurrentAnonymousUser: LiveData<Boolean> = anonymousUserLiveData

    private val importRequestLiveData = MutableLiveData<ChangeUserDataImportRequest>()

    /**
     * Each new request replaces the previous use case source; the !! relies on the request never
     * being set to null.
     */
    val importResultLiveData = importRequestLiveData.switchMap {
        changeUserImportUseCase(it!!)
    }

    private val settingAccountInputLiveData = MutableLiveData<String>()

    val settingAccountLiveData = settingAccountInputLiveData.switchMap {
        settingAccountUseCase(it!!)
    }


    private fun saveShowedInformationBadgeIfNeeded() {
        if (!preferenceStorage.showedInformationBadge) {
            saveShowedInformationBadge()
        }
    }

    private fun saveEcDataStatus(ecDataStatus: Int) {
        preferenceStorage.ecDataStatus = ecDataStatus
    }

    private fun saveShowedInformationBadge() {
        // Inside the coroutine the profile reload runs only after the flag use case call returns.
        viewModelScope.launch {
            saveShowedInformationBadgePrefUseCase(Unit)
            reloadProfile()
        }
    }

    override fun reloadProfile() {
        userDataSyncDelegate.reloadProfile()
    }

    fun postChangeUserDataImportRequest() {
        user?.let { currentUser ->
            currentUser.ecStatusData?.let {
                // Example: a stored status equal to DISABLE's status sends 1, any other status
                // sends 0; with no status nothing is posted.
                val status = it.toInt() == EcDataStatusType.DISABLE.status
                importRequestLiveData.value =
                    ChangeUserDataImportRequest(currentUser.userName, if (status) 1 else 0)
            }

        }

    }

    fun getUser(): User? {
        return user
    }

    override fun onFollowClicked(followBusinessModel: FollowBusinessModel) {
        userDataSyncDelegate.onFollowClicked(followBusinessModel)
    }

    /**
     * An empty string still goes through switchMap, so the account use case runs again with empty
     * input.
     */
    fun resetSettingAccountInput(){
        settingAccountInputLiveData.value = ""
    }
    override fun onBusinessModelSelected(userInfoBusinessModel: UserInfoBusinessModel) {
        userDataSyncDelegate.onBusinessModelSelected(userInfoBusinessModel)
    }

    fun setUser(user: User) {
        this.user = user
        // The badge flag is only considered for users that carry an import status, and is saved
        // only while preference storage still shows it unset.
        user.ecStatusData?.let {
            saveShowedInformationBadgeIfNeeded()
        }
    }

    /** Stores the import state the server accepted as the user's and the saved status. */
    fun setDataImportEnabled(enabled: Boolean) {
        // Both the user object and preference storage receive the same enum status code, keeping
        // them in step.
        val status = if (enabled) EcDataStatusType.ENABLE.status!! else EcDataStatusType.DISABLE.status!!
        user?.ecStatusData = status
        saveEcDataStatus(status)
    }

    fun toggleEcDataStatus() {
        user?.let {
            // 1 when the current status is DISABLE, otherwise 0
            it.ecStatusData = if (it.ecStatusData == EcDataStatusType.DISABLE.status) 1 else 0
            // The toggled value is written to preference storage too, so the saved status matches
            // the user's.
            saveEcDataStatus(it.ecStatusData!!)
        }
    }
}
