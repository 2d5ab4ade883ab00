/*
 * Connects a web view screen to coupon, account-linking and drop-ins migration use cases and to
 * stored preferences. Each request LiveData feeds a switchMap, so setting a new request makes the
 * use case run again, and the public result follows only the latest call. getWebUrl instead
 * collects a flow inside viewModelScope and splits its values into separate success and error
 * LiveData. The remaining getters read account, region, language and user data from preference
 * storage.
 */
package com.dorritor.circle.architecture.ui.hybrid

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorritor.circle.data.model.AccountType
import app.coupon.domain.CouponFetchUseCase
import app.coupon.domain.CouponUseCase
import app.coupon.domain.DropInsMigrationRequest
import app.coupon.domain.DropInsMigrationUseCase
import kotlinx.coroutines.launch
import app.feed.model.LinkageRequestBody
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage as RenleriaPreferences
import com.dorritor.circle.architecture.common.ErrorResource as Error
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.SuccessResource as Success

class WebViewViewModel(
    private val dropInsMigrationUseCase: DropInsMigrationUseCase,
    private val linkUqAccountUseCase: CouponUseCase,
    private val fetchCouponUseCase: CouponFetchUseCase,
    private val getWebUrlUseCase: GetWebUrlUseCase,
    private val sharedPreferenceStorage: RenleriaPreferences
) : ViewModel() {

    /**
     * switchMap only observes the LiveData a use case returns while dropInsMigrationResult itself
     * has an active observer.
     */
    private val dropInsMigrationRequest = MutableLiveData<DropInsMigrationRequest>()
    val dropInsMigrationResult = dropInsMigrationRequest.switchMap { param ->
        dropInsMigrationUseCase(param)
    }

    private val linkUqAccountRequest = MutableLiveData<LinkageRequestBody>()
    val linkUqAccountResult = linkUqAccountRequest.switchMap { param ->
        linkUqAccountUseCase(param)
    }

    private val couponRequest = MutableLiveData<Unit>()
    val couponResult = couponRequest.switchMap { param ->
        fetchCouponUseCase(param)
    }

    private val successResult = MutableLiveData<Resource<String>>()
    val successResultLiveData = successResult

    private val errorResult = MutableLiveData<Event<Throwable>>()
    val errorResultLiveData = errorResult

    fun requestDropInsMigration(dropInsMigrationRequest: DropInsMigrationRequest) {
        // postValue can be called from any thread and is applied later on the main thread; if
        // several requests are posted before then, only the last one reaches switchMap.
        this.dropInsMigrationRequest.postValue(dropInsMigrationRequest)
    }

    fun requestCoupon() {
        // Setting Unit again still notifies the source even though the value has not changed, so
        // each call makes switchMap call the fetch use case again; it must be called on the main
        // thread.
        couponRequest.value = Unit
    }
    /** Id of the signed-in user, or null when none is stored. */
    @get:JvmName("getUserIdOrNull")
    val userId: String? get() = sharedPreferenceStorage.userId.ifEmpty { null }

    fun getAccountType(): AccountType? {
        return sharedPreferenceStorage.accountType
    }

    fun getRegionCode(): String {
        // An empty stored app language falls back to the device language code, so a language that
        // was never chosen follows the device.
        return sharedPreferenceStorage.getAppLanguageCode.ifEmpty { sharedPreferenceStorage.deviceLanguageCode }
    }

    fun getCurrentRegionCode(): String {
        return sharedPreferenceStorage.currentAppRegionType.regionCode()
    }

    fun getLowerCaseRegionCode(): String {
        return sharedPreferenceStorage.currentAppRegionType.regionCodeLowerCaseForUrl()
    }

    fun getLanguage(): String {
        return sharedPreferenceStorage.currentAppRegionType.language()
    }

    fun getWebUrl(key: String) {

        // The coroutine, and with it the collection, is cancelled when the ViewModel is cleared;
        // values that are neither Success nor Error are dropped.
        viewModelScope.launch {
            getWebUrlUseCase(key)
                .collect { value ->
                    if (value is Success<String>) {
                        successResult.value = value
                    } else if (value is Error) {
                        errorResult.value = Event(value.throwable)
                    }
                }
        }
    }

    fun isSpecialAccountType(): Boolean {
        // A null account type gives null, which matches neither constant, so the result is false;
        // the comparison is case-sensitive.
        val accountType = getAccountType()?.accountParentType()
        return accountType == ACCOUNT_TYPE_ACPF || accountType == ACCOUNT_TYPE_PLSTJP
    }

    fun isLoggedIn(): Boolean {
        return !sharedPreferenceStorage.isAnonymousUser
    }

    fun linkUqAccount(token: String, regionCode: String) {
        // Uses the value setter, so it must run on the main thread; each call sends a new LiveData
        // value, which switchMap maps to a fresh linking request.
        linkUqAccountRequest.value = LinkageRequestBody(token, regionCode)
    }

    fun getUserId(): String {
        // Returns the stored string as it is, which may be empty, unlike the userId property that
        // maps an empty value to null.
        return sharedPreferenceStorage.userId
    }

    companion object {
        private const val ACCOUNT_TYPE_ACPF = "fr_acpf"
        private const val ACCOUNT_TYPE_PLSTJP = "PLSTJP"
    }
}
