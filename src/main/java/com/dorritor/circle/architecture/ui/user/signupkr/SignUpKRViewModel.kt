/*
 * Holds the sign-up screen's state. Callers post inputs into private MutableLiveData triggers, and
 * Transformations.switchMap turns each input into the LiveData returned by a use case. Coroutines
 * in viewModelScope fill in the region, the age-limit outcome and the recommendation-flag event.
 * Typed user names go through a PublishSubject, are debounced and then feed the name query;
 * observeUserName must run first or keystrokes are lost. Profile edits are handed to the delegated
 * UserProfileController, while region and userIdFromSp are lateinit and filled asynchronously, so
 * their getters throw if read before the coroutines assign them.
 */
package com.dorritor.circle.architecture.ui.user.signupkr

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.feed.model.LoginTokenRequest
import app.feed.model.SignUpSaveRequest
import com.dorritor.circle.architecture.domain.usecases.user.login.GetCurrentUserDataUseCase
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage as RenleriaPreferences
import app.preference.usecase.GetPreferenceTotal
import app.preference.usecase.GetPreferenceValue
import app.preference.usecase.PutShowRecommendationParams
import app.preference.usecase.PutShowRecommendationUseCase
import app.presentation.AcceptTermsUseCase
import app.presentation.EncodedQueryUseCase
import app.presentation.PushDeviceTokenUseCase
import app.presentation.SaveAccessTokenUseCase
import app.presentation.SetFlagUseCase
import app.presentation.SubmitUseCase
import app.region4.RegionUtils
import com.dorritor.circle.architecture.common.ErrorResource as Error
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.SuccessResource as Success
import com.dorritor.circle.architecture.common.dataOrDefault
import app.settings.FetchTermsVersionUseCase
import app.usecase.AnonymousUserLiveMapper
import app.viewmodel.UserProfileController
import com.dorritor.circle.architecture.data.entities.SignUpUserGender
import com.dorritor.circle.architecture.domain.usecases.remoteconfig.GetAgeLimitUseCase
import com.dorritor.circle.architecture.ui.user.profile.info.businessmodel.UserInfoBusinessModel
import com.dorritor.circle.data.model.AccessToken
import com.dorritor.circle.ui.setting.region.RegionType
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

class SignUpKRViewModel(
    private val signUpGetSignUpUseNameUseCase: EncodedQueryUseCase,
    private val signUpPutTermPolicyUseCase: SetFlagUseCase,
    private val signUpAcceptTermsOfUseUserCase: AcceptTermsUseCase,
    private val getCurrentUserDataUseCase: GetCurrentUserDataUseCase,
    private val signUpSaveAccessTokenUseCase: SaveAccessTokenUseCase,
    private val signUpPushDeviceTokenUseCase: PushDeviceTokenUseCase,
    private val signUpSaveDataUseCase: SubmitUseCase,
    private val getTermVersionUseCase: FetchTermsVersionUseCase,
    private val getAgeLimitUseCase: GetAgeLimitUseCase,
    private val getAppRegionUseCase: GetPreferenceValue,
    private val getUserIdUseCase: GetPreferenceTotal,
    private val putShowRecommendationFlagUseCase: PutShowRecommendationUseCase,
    userDataSyncDelegate: UserProfileController,
    private val pref: RenleriaPreferences
) : ViewModel(), UserProfileController by userDataSyncDelegate {

    /**
     * Replays its latest value to each new subscriber; getSubject returns this same instance.
     */
    val signUpState = BehaviorSubject.create<Any>()
    /**
     * The order listed here is the order getGenders hands out; the List type keeps callers from
     * adding entries.
     */
    private val genders: List<SignUpUserGender> = mutableListOf(
        SignUpUserGender.MAN,
        SignUpUserGender.WOMAN,
        SignUpUserGender.NON_GENDER
    )

    /**
     * A PublishSubject does not replay, so names sent before observeUserName subscribes never
     * reach the query.
     */
    private val userNameSubject = PublishSubject.create<String>()
    private var userNameDisposable: Disposable? = null
    private val userNameData = MutableLiveData<String>()
    /**
     * Each new name swaps in a fresh execute(name) LiveData, so only the latest name's result
     * reaches observers; nothing runs until userNameResult is observed.
     */
    val userNameResult = Transformations.switchMap(userNameData, signUpGetSignUpUseNameUseCase::execute)

    private val nickNameData = MutableLiveData<Resource<Any>>()
    /**
     * This is the same mutable object, not a read-only view; getCountry posts Success values from
     * the age-limit use case here.
     */
    val nickNameResult = nickNameData

    private val termsData = MutableLiveData<Event<Throwable>>()
    /**
     * Receives the throwable of each Error emitted by the age-limit flow in getCountry, wrapped in
     * an Event.
     */
    val termsResult = termsData

    private val termsAcceptedData = MutableLiveData<Boolean>()
    /**
     * Every accept flag posted by postTermsAccepted reruns the term-policy use case with that
     * flag.
     */
    val termsAcceptedResult = Transformations.switchMap(termsAcceptedData, signUpPutTermPolicyUseCase::execute)

    private val loginTokenData = MutableLiveData<LoginTokenRequest>()
    val loginTokenResult = Transformations.switchMap(loginTokenData, signUpAcceptTermsOfUseUserCase::execute)

    private val recommendationData = MutableLiveData<Boolean>()
    /**
     * The Boolean is ignored; each set, even a repeated true, refetches the current user data.
     */
    val recommendationResult = Transformations.switchMap(recommendationData) {
        getCurrentUserDataUseCase.execute(Unit)
    }

    private val countryData = MutableLiveData<Event<Any>>()
    private val countryResult = Transformations.switchMap(countryData) {
        AnonymousUserLiveMapper.map(getTermVersionUseCase)
    }

    private val putFlagData = MutableLiveData<Event<PutShowRecommendationFlag>>()
    /**
     * Exposed as the same mutable object; putShowRecommendationFlag sets one Event per call.
     */
    val putFlagResult = putFlagData

    //  Variables
    lateinit var userIdFromSp:String
    lateinit var region:RegionType
    private var selectedAge = 999
    private var userName:String = ""

    init {
        // Runs asynchronously, so getAppRegion throws if called before this coroutine assigns
        // region.
        viewModelScope.launch {
            // The region is set even when loading fails, falling back to an empty code
            val appRegion = getAppRegionUseCase.execute(Unit)
            region = RegionUtils.findRegionByCode(appRegion.dataOrDefault(""))
        }
    }

    private fun setUserNameInput(userName: String) {
        // postValue is used because the debounce emits off the main thread; rapid posts coalesce
        // to the latest value.
        userNameData.postValue(userName)
    }

    fun saveUserData(signUpSaveRequest: SignUpSaveRequest) {
        signUpSaveDataUseCase.execute(signUpSaveRequest)
    }

    fun saveUserInfo(userName: String, nickName: String, selectedGender: Int?, dateOfBirth:String?) {
        // With no loaded profile, a new model is built and its measurement system is read from
        // preferences. Otherwise the existing profile is copied, which keeps every field other
        // than these four.
        val userInfo = if (getCurrentUserProfile().value == null){
            UserInfoBusinessModel(
                userName = userName,
                nickname = nickName,
                gender = selectedGender,
                dateOfBirth = dateOfBirth,
                measurementSystem = pref.getMeasurementSystem2()
            )
        }else{
            val userInfo = getCurrentUserProfile().value
            userInfo!!.copy(
                gender = selectedGender,
                userName = userName,
                nickname = nickName,
                dateOfBirth = dateOfBirth,
            )
        }
        // The delegated UserProfileController receives the model.
        onBusinessModelSelected(userInfo)
    }

    fun saveAccessToken(signUpAccessTokenResponse: AccessToken) {
        signUpSaveAccessTokenUseCase.execute(signUpAccessTokenResponse)
    }

    fun getSubject(): BehaviorSubject<Any> = signUpState



    fun onUserNameChanged(userName: String) {
        userNameSubject.onNext(userName)
        // This is stored without debounce, so getUserName always returns the newest keystroke even
        // while the query waits.
        this.userName = userName
    }

    /**
     * Each call replaces the previous subscription, which is disposed, and the last one is
     * disposed when the ViewModel is cleared.
     */
    fun observeUserName() {
        val emitUserName: (String) -> Unit = { setUserNameInput(it) }
        // Disposing first keeps a single subscription posting names, so repeated calls never
        // produce duplicate queries.
        userNameDisposable?.dispose()
        // For example, typing a, ab and abc less than 200 ms apart emits only abc, 200 ms after
        // the last keystroke.
        userNameDisposable = userNameSubject
            .debounce(200, TimeUnit.MILLISECONDS)
            .subscribe(emitUserName)
    }

    override fun onCleared() {
        userNameDisposable?.dispose()
        super.onCleared()
    }

    fun getCountry() {
        viewModelScope.launch {
            // Each emission is routed by type: Success goes to nickNameData and Error goes to
            // termsData, while any other Resource is ignored. setValue is allowed here because
            // viewModelScope collects on the main dispatcher.
            getAgeLimitUseCase.execute(Unit).collect { value ->
                if (value is Success){
                    nickNameData.setValue(value)
                }

                if (value is Error){
                    termsData.setValue(Event(value.throwable))
                }
            }
        }
    }

    fun saveToken(token: String) {
        signUpPushDeviceTokenUseCase.execute(token)
    }

    fun postTermsAccepted(accept: Boolean) {
        // setValue must be called on the main thread.
        termsAcceptedData.value = accept
    }

    fun postLoginToken(request: LoginTokenRequest) {
        loginTokenData.value = request
    }

    fun postRecommendationTrue() {
        // Always true; only the act of setting it matters to recommendationResult.
        recommendationData.value = true
    }

    fun putShowRecommendationFlag(isSignupSucceed: Boolean, postPermission: Boolean?) {
        viewModelScope.launch {
            val userID = getUserIdUseCase.execute(Unit)
            // If reading the stored id fails, an empty string is used, and getUserId then returns
            // that.
            userIdFromSp = userID.dataOrDefault("")

            // getUserId reads the userIdFromSp value assigned just above.
            val params = PutShowRecommendationParams(
                userId = getUserId(),
                recommendationFlag = true
            )
            putShowRecommendationFlagUseCase.execute(params)

            // The event carries the caller's arguments, not any result of the flag write.
            putFlagData.value =
                Event(PutShowRecommendationFlag(isSignupSucceed, postPermission))
        }
    }

    /**
     * This is the payload of putFlagResult events.
     */
    data class PutShowRecommendationFlag(
        val isPutTermSuccess: Boolean,
        val postPermission: Boolean?
    )

    fun getGenders(): List<SignUpUserGender> = genders

    fun getUserId():String{
        // Throws UninitializedPropertyAccessException until putShowRecommendationFlag or a caller
        // assigns userIdFromSp.
        return userIdFromSp
    }

    fun getAppRegion(): RegionType {
        return region
    }

    fun setSelectedAge(selectedAge:Int){
        this.selectedAge = selectedAge
    }

    fun getSelectedAge():Int{
        // This returns 999 until setSelectedAge is called.
        return selectedAge
    }

    fun getUserName():String{
        return this.userName
    }
}
