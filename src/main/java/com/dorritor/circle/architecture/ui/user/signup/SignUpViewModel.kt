/*
 * Drives the sign-up screens. Public methods set trigger LiveData or push input, and each trigger
 * is mapped with switchMap onto a use case whose LiveData result the UI observes. Username text
 * goes through an Rx subject and is debounced, then posted to the name-check trigger. The app
 * region loads asynchronously at construction into a lateinit field, and the user id loads only
 * inside putShowRecommendationFlag. Profile operations go to the injected UserProfileController,
 * and the short methods near the end rename earlier members without adding behavior.
 */
package com.dorritor.circle.architecture.ui.user.signup

import com.dorritor.circle.architecture.domain.usecases.user.login.GetCurrentUserDataUseCase
import app.viewmodel.UserProfileController
import com.dorritor.circle.architecture.domain.usecases.user.signup.SignUpAcceptTermsOfUseUserCase
import com.dorritor.circle.architecture.domain.usecases.user.signup.SignUpGetSignUpUseNameUseCase
import com.dorritor.circle.architecture.domain.usecases.user.signup.SignUpPushDeviceTokenUseCase
import com.dorritor.circle.architecture.domain.usecases.user.signup.SignUpSaveAccessTokenUseCase
import com.dorritor.circle.architecture.domain.usecases.user.signup.SignUpPutTermPolicyUseCase
import com.dorritor.circle.architecture.domain.usecases.user.signup.SignUpSaveDataUseCase
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.dorritor.circle.architecture.common.ErrorResource as Error
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.SuccessResource as Success
import com.dorritor.circle.architecture.common.dataOrDefault
import com.dorritor.circle.architecture.data.entities.SignUpUserGender
import com.dorritor.circle.architecture.domain.usecases.remoteconfig.GetAgeLimitUseCase
import com.dorritor.circle.architecture.ui.user.profile.info.businessmodel.UserInfoBusinessModel
import com.dorritor.circle.data.model.AccessToken
import com.dorritor.circle.data.model.FollowBusinessModel
import com.dorritor.circle.ui.setting.region.RegionType
import com.dorritor.circle.architecture.data.entities.LoginTokenRequest
import com.dorritor.circle.architecture.data.entities.SignUpSaveRequest
import com.dorritor.circle.architecture.data.entities.SignUpUserNameResponse
import com.dorritor.circle.architecture.data.entities.TermPolicyResponse
import com.dorritor.circle.architecture.data.entities.Version
import com.dorritor.circle.data.model.UserDataApp
import preference.AppPreferences
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import com.dorritor.circle.architecture.domain.usecases.start.GetTermVersionUseCase
import com.dorritor.circle.architecture.domain.usecases.preference.GetUserIdUseCase
import com.dorritor.circle.architecture.domain.usecases.preference.GetAppRegionUseCase
import com.dorritor.circle.architecture.domain.usecases.preference.PutShowRecommendation
import com.dorritor.circle.architecture.domain.usecases.preference.PutShowRecommendationFlagUseCase
import app.region4.RegionUtils

/**
 * Implements UserProfileController by delegation to userDataSyncDelegate, and several of its
 * methods are also overridden below, each forwarding to that same delegate.
 */
class SignUpViewModel(
    private val signUpGetSignUpUseNameUseCase: SignUpGetSignUpUseNameUseCase,
    private val signUpPutTermPolicyUseCase: SignUpPutTermPolicyUseCase,
    private val signUpAcceptTermsOfUseUserCase: SignUpAcceptTermsOfUseUserCase,
    private val getCurrentUserDataUseCase: GetCurrentUserDataUseCase,
    private val signUpSaveAccessTokenUseCase: SignUpSaveAccessTokenUseCase,
    private val signUpPushDeviceTokenUseCase: SignUpPushDeviceTokenUseCase,
    private val signUpSaveDataUseCase: SignUpSaveDataUseCase,
    private val getTermVersionUseCase: GetTermVersionUseCase,
    private val getAgeLimitUseCase: GetAgeLimitUseCase,
    private val getAppRegionUseCase: GetAppRegionUseCase,
    private val getUserIdUseCase: GetUserIdUseCase,
    private val putShowRecommendationFlagUseCase: PutShowRecommendationFlagUseCase,
    private val userDataSyncDelegate: UserProfileController,
    private val pref: AppPreferences,
    ) : ViewModel(),
        UserProfileController by userDataSyncDelegate {
    /**
     * Returned unchanged by getSelectedIndex and selectedGender. It stays 999 until
     * setSelectedIndex or setGender writes it.
     */
    private var selectedIndex = 999

    /**
     * getStateSubject and getStateSubjectView hand out this same BehaviorSubject, so a value
     * pushed through one is replayed to later subscribers of the other.
     */
    private val stateSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    /**
     * The order is fixed: MAN, WOMAN and NON_GENDER sit at indices 0, 1 and 2.
     */
    private val genders = listOf(
        SignUpUserGender.MAN, SignUpUserGender.WOMAN, SignUpUserGender.NON_GENDER
    )

    /**
     * Assigned by the coroutine started in init, not during construction, so it is unset for a
     * time after the ViewModel is created.
     */
    lateinit var region: RegionType
    /**
     * Assigned only in putShowRecommendationFlag. getUserId throws
     * UninitializedPropertyAccessException if it is called before that coroutine has run.
     */
    lateinit var userIdFromSp: String
    /**
     * Holds the last raw text from onUserNameChanged or checkUserId, updated at once rather than
     * after the debounce.
     */
    private var userName: String = ""
    /**
     * A PublishSubject does not buffer, so names emitted before observeUserNameInput subscribes
     * are dropped.
     */
    private val userNameInputSubject: PublishSubject<String> = PublishSubject.create()
    private var userNameInputDisposable: Disposable? = null
    private val userNameEvent: MutableLiveData<String> = MutableLiveData()
    /**
     * switchMap calls the name-check use case for each new name and stops following the previous
     * call's LiveData. Only the latest name's result reaches observers: after checks for ab and
     * then abc, a late answer for ab is not delivered.
     */
    private var userNameResult: LiveData<Resource<SignUpUserNameResponse>> =
        userNameEvent.switchMap {
            signUpGetSignUpUseNameUseCase(it!!)
        }
    /**
     * Receives the Success results of getAgeLimitUseCase in getCountry. errorEventLive and
     * minimumAges expose this same instance.
     */
    private val errorEvent: MutableLiveData<Resource<Map<String, Int>>> = MutableLiveData()
    private val errorEventLive: MutableLiveData<Resource<Map<String, Int>>> = errorEvent
    /**
     * Receives the throwable of each Error result from getAgeLimitUseCase, wrapped in an Event. It
     * is exposed as successEventLive and through errorEvent().
     */
    private val successEvent: MutableLiveData<Event<Throwable>> = MutableLiveData()
    private val successEventLive: MutableLiveData<Event<Throwable>> = successEvent
    private val termsTrigger: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * The trigger's value is ignored. Every emission runs the use case again.
     */
    private var termsResult: LiveData<Resource<TermPolicyResponse>> =
        termsTrigger.switchMap {
            signUpPutTermPolicyUseCase(Unit)
        }
    /**
     * Holds the latest request. The switchMap below passes it to the accept-terms use case, whose
     * AccessToken result is read through getLoginTokenResult or registerState.
     */
    private val loginTokenTrigger: MutableLiveData<LoginTokenRequest> = MutableLiveData()
    private var loginTokenResult: LiveData<Resource<AccessToken>> =
        loginTokenTrigger.switchMap {
            signUpAcceptTermsOfUseUserCase(it!!)
        }
    /**
     * The switchMap below runs getCurrentUserDataUseCase and ignores the Boolean value.
     */
    private val ageLimitTrigger: MutableLiveData<Boolean> = MutableLiveData()
    private var ageLimitResult: LiveData<Resource<UserDataApp>> =
        ageLimitTrigger.switchMap {
            getCurrentUserDataUseCase(Unit)
        }
    /**
     * Each requestCountry sets a new Event, and the switchMap below then fetches the term Version.
     */
    private val countryTrigger: MutableLiveData<Event<Any>> = MutableLiveData()
    private val countryResult: LiveData<Resource<Version>> =
        countryTrigger.switchMap {
            getTermVersionUseCase(Unit)
        }
    /**
     * Set only at the end of putShowRecommendationFlag. recommendationFlag, getRecommendationFlag
     * and nextStep all expose this same object.
     */
    private val recommendationFlagEvent: MutableLiveData<Event<PutShowRecommendationFlag>> =
        MutableLiveData()
    private val recommendationFlag: MutableLiveData<Event<PutShowRecommendationFlag>> =
        recommendationFlagEvent

    init {
        // Runs once per ViewModel. region stays uninitialized until the use case returns and
        // RegionUtils.findRegionByCode maps the code.
        viewModelScope.launch {
            region =
                getAppRegionUseCase(Unit).dataOrDefault("").let {
                    RegionUtils.findRegionByCode(
                        it
                    )
                }
        }
    }

    fun getUserName():String{
        return userName
    }

    fun getSelectedIndex():Int{
        return selectedIndex
    }

    fun setSelectedIndex(value:Int){
        selectedIndex = value
    }

    fun getGenders():List<SignUpUserGender>{
        return genders
    }

    fun getStateSubject() : BehaviorSubject<Boolean> {
        return stateSubject
    }

    fun getStateSubjectView() : BehaviorSubject<Boolean> {
        return stateSubject
    }

    /**
     * Returns the mutable instance, so callers can also set values. getErrorEventLive and
     * getRecommendationFlag behave the same way.
     */
    fun getSuccessEventLive() : MutableLiveData<Event<Throwable>> {
        return successEventLive
    }

    fun getErrorEventLive() : MutableLiveData<Resource<Map<String, Int>>> {
        return errorEventLive
    }

    /**
     * Typed LiveData<*>, so observers must cast to Resource<TermPolicyResponse>. The result
     * getters below lose their types the same way.
     */
    fun getTermsResult() : LiveData<*>{
        return termsResult
    }

    fun getLoginTokenResult() : LiveData<*>{
        return loginTokenResult
    }

    fun getAgeLimitResult() : LiveData<*>{
        return ageLimitResult
    }

    fun getCountryResult() : LiveData<*>{
        return countryResult
    }

    fun getUserNameResult() : LiveData<*>{
        return userNameResult
    }

    fun getRecommendationFlag() : MutableLiveData<Event<PutShowRecommendationFlag>>{
        return recommendationFlag
    }

    /**
     * The name check runs only after 200 ms without further input, and only while
     * observeUserNameInput is subscribed. For example, typing a, ab and abc within 200 ms of each
     * other checks abc only.
     */
    fun onUserNameChanged(userName: String) {
        userNameInputSubject.onNext(userName)
        this.userName = userName
    }

    /**
     * The subscription is kept. Each call replaces the previous subscriber, which is disposed,
     * and the last one is disposed when the ViewModel is cleared.
     */
    fun observeUserNameInput() {
        userNameInputDisposable?.dispose()
        userNameInputDisposable = userNameInputSubject
            .debounce(200, TimeUnit.MILLISECONDS)
            .subscribe {
                updateUserName(it)
            }
    }

    /**
     * Disposes the debounce subscription so a pending name cannot be posted after the ViewModel is
     * cleared. viewModelScope coroutines are cancelled by ViewModel itself.
     */
    override fun onCleared() {
        userNameInputDisposable?.dispose()
        super.onCleared()
    }

    /**
     * Uses setValue, so this must be called on the main thread, as must the other trigger setters
     * below.
     */
    fun triggerAgeLimit() {
        ageLimitTrigger.value = true
    }

    fun triggerTermsAcceptance() {
        termsTrigger.value = true
    }

    fun requestCountry() {
        countryTrigger.value = Event(Unit)
    }

    /**
     * Starts a new collection on every call. Each Success goes to errorEvent and each Error's
     * throwable to successEvent, so results arrive through minimumAges and errors through
     * errorEvent(). Any other Resource is ignored, and collection stops when viewModelScope is
     * cancelled.
     */
    fun getCountry() {
        viewModelScope.launch {
            getAgeLimitUseCase(Unit).collect {
                if (it is Success<*>) {
                    errorEvent.value = it
                }
                if (it is Error) {
                    successEvent.value = Event(it.throwable)
                }
            }
        }
    }

    /**
     * Calls the use case directly and keeps nothing from the call. saveAccessToken and
     * saveUserData follow the same pattern.
     */
    fun pushDeviceToken(token: String) {
        signUpPushDeviceTokenUseCase(token)
    }

    fun saveAccessToken(signUpAccessTokenResponse: AccessToken) {
        signUpSaveAccessTokenUseCase(signUpAccessTokenResponse)
    }

    fun saveUserData(signUpSaveRequest: SignUpSaveRequest) {
        signUpSaveDataUseCase(signUpSaveRequest)
    }

    /**
     * Each request replaces the previous one, and the switchMap follows only the newest
     * accept-terms call.
     */
    fun submitLoginToken(loginTokenRequest: LoginTokenRequest) {
        loginTokenTrigger.value = loginTokenRequest
    }

    // Called from the debounced Rx stream, which is off the main thread
    private fun updateUserName(userName: String) {
        // postValue coalesces: if several names are posted before the main thread runs, only the
        // last one reaches userNameEvent.
        userNameEvent.postValue(userName)
    }
    fun updateUserProfile(
        userName: String,
        nickName: String,
        gender: Int?,
        region: String?
    ) {
        // With no profile loaded, a new model is built that takes its unit from preferences.
        // Otherwise the loaded profile is copied, so fields not passed here keep their values.
        // Either way the model goes to the delegate through onBusinessModelSelected.
        val prepareData =
            if (getCurrentUserProfile().value == null) {
                UserInfoBusinessModel(
                    userName = userName,
                    nickName = nickName,
                    gender = gender,
                    region = region,
                    unit = pref.measurementSystemValue
                )
            } else {
                getCurrentUserProfile().value!!.copy(
                    userName = userName,
                    nickName = nickName,
                    gender = gender,
                    region = region
                )
            }
        onBusinessModelSelected(prepareData)
    }

    /**
     * These overrides forward to userDataSyncDelegate, the same object the class already delegates
     * to.
     */
    override fun reloadProfile() {
        userDataSyncDelegate.reloadProfile()
    }

    override fun onFollowClicked(followBusinessModel: FollowBusinessModel) {
        userDataSyncDelegate.onFollowClicked(followBusinessModel)
    }

    override fun onBusinessModelSelected(userInfoBusinessModel: UserInfoBusinessModel) {
        userDataSyncDelegate.onBusinessModelSelected(userInfoBusinessModel)
    }

    override fun setFollowLoading(isLoading: Boolean) {
        userDataSyncDelegate.setFollowLoading(isLoading)
    }

    override fun onUnfollowClicked(followBusinessModel: FollowBusinessModel) {
        userDataSyncDelegate.onUnfollowClicked(followBusinessModel)
    }

    override fun setRefreshing(isRefreshing: Boolean) {
        userDataSyncDelegate.setRefreshing(isRefreshing)
    }

    /**
     * Throws UninitializedPropertyAccessException if the init coroutine has not assigned region
     * yet.
     */
    fun getCurrentRegion() = region

    fun putShowRecommendationFlag(isPutTermSuccess: Boolean, postPermission: Boolean?) {
        // The steps run in order within one coroutine. The user id is loaded first because
        // getUserId reads the field set here. The recommendation flag is then stored under that
        // id, and only after that is the event published with both arguments.
        viewModelScope.launch {
            userIdFromSp = getUserIdUseCase(Unit).dataOrDefault("")
            putShowRecommendationFlagUseCase(
                PutShowRecommendation(
                    key = getUserId(),
                    value = true
                )
            )
            recommendationFlagEvent.value =
                Event(PutShowRecommendationFlag(isPutTermSuccess, postPermission))
        }
    }

    fun getUserId() = userIdFromSp

    /**
     * The aliases from here on add no behavior, and each calls or returns one member above. For
     * example, minimumAges returns the LiveData that receives successful age-limit results.
     */
    fun fetchMinimumAges() = getCountry()
    fun minimumAges(): LiveData<Resource<Map<String, Int>>> = errorEventLive
    fun errorEvent(): LiveData<Event<Throwable>> = successEventLive
    fun fetchTermVersion() = requestCountry()
    fun termVersion() = countryResult
    fun loadSavedInput() = reloadProfile()
    /**
     * Unlike onUserNameChanged, this bypasses the debounce and sets the trigger directly, so the
     * check starts at once and the call must be on the main thread.
     */
    fun checkUserId(userId: String) {
        userName = userId
        userNameEvent.value = userId
    }
    fun lastCheckedUserId() = userName
    fun userIdCheck() = userNameResult
    fun setGender(value: Int) = setSelectedIndex(value)
    fun selectedGender() = selectedIndex
    /**
     * Returns null instead of throwing while the init coroutine has not yet assigned region.
     */
    fun selectedRegion(): RegionType? = if (::region.isInitialized) region else null
    fun saveUserInput(userName: String, nickName: String, gender: Int?, regionCode: String?) =
        updateUserProfile(userName, nickName, gender, regionCode)
    /**
     * regionSettingEnable is passed through as isPutTermSuccess.
     */
    fun proceedAfterSignUp(regionSettingEnable: Boolean, postPermission: Boolean?) =
        putShowRecommendationFlag(regionSettingEnable, postPermission)
    fun nextStep(): LiveData<Event<PutShowRecommendationFlag>> = recommendationFlag
    fun acceptTerms() = triggerTermsAcceptance()
    fun acceptTermsState() = termsResult
    fun register(loginTokenRequest: LoginTokenRequest) = submitLoginToken(loginTokenRequest)
    fun registerState() = loginTokenResult
    fun fetchUserData() = triggerAgeLimit()
    fun userDataState() = ageLimitResult
    fun saveSignUpData(signUpSaveRequest: SignUpSaveRequest) = saveUserData(signUpSaveRequest)
    fun sendFcmToken(token: String) = pushDeviceToken(token)

    /**
     * The payload of the nextStep event, carrying the two arguments of putShowRecommendationFlag
     * unchanged.
     */
    data class PutShowRecommendationFlag(
        val isPutTermSuccess: Boolean,
        val postPermission: Boolean?
    )

    companion object
}
