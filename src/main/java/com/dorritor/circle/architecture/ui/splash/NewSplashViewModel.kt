/*
 * Turns one-shot trigger calls from the splash screen into LiveData results: term version, privacy
 * settings, region change, user data, locale and the recommendation signal. A MediatorLiveData
 * combines two sources, the user-data load and the region update. A successful region update
 * starts a new user-data load. A successful user-data result writes app region, language,
 * analytics properties and the shared user profile, then is emitted to observers. Remote config
 * loading and preference writes run in coroutines in viewModelScope, so they are cancelled when
 * the view model is cleared.
 */
package com.dorritor.circle.architecture.ui.splash

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import app.feed.model.getDefaultGenderSet
import app.feed.model.getUserGenderTraceKey
import com.dorritor.circle.architecture.domain.usecases.user.login.GetCurrentUserDataUseCase
import com.dorritor.circle.architecture.domain.usecases.preference.IsUserLoginUseCase
import com.dorritor.circle.architecture.domain.usecases.preference.GetUserIdUseCase
import com.dorritor.circle.architecture.domain.usecases.preference.PutShowRecommendation
import com.dorritor.circle.architecture.domain.usecases.preference.PutShowRecommendationFlagUseCase
import com.dorritor.circle.architecture.common.ErrorResource as Error
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.SuccessResource as Success
import com.dorritor.circle.architecture.common.dataOrDefault
import com.dorritor.circle.architecture.domain.usecases.start.GetTermVersionUseCase
import com.dorritor.circle.architecture.domain.usecases.start.PutAppRegionUseCase
import com.dorritor.circle.architecture.domain.usecases.start.PutAppLanguageUseCase
import app.style.repo.ChangeRegionRequest
import com.dorritor.circle.architecture.domain.usecases.setting.region.PutRegionUseCase
import com.dorritor.circle.architecture.data.share.UserDataSyncDelegate
import com.dorritor.circle.architecture.data.config.RemoteConfigDataManager
import com.dorritor.circle.data.model.UserDataApp
import com.dorritor.circle.data.source.LocalRepository
import com.dorritor.circle.data.source.remote.network.ApiClient
import com.dorritor.circle.architecture.domain.usecases.setting.privacy.PrivacySettingGetUseCase
import kotlinx.coroutines.launch
import com.dorritor.circle.architecture.domain.usecases.remoteconfig.GetRemoteConfigApiUseCase

/**
 * Implements UserDataSyncDelegate by forwarding every member of that interface to the injected
 * userDataSyncDelegate, so the screen can use sync members directly on this view model.
 */
class NewSplashViewModel(
    val privacySettingGetUseCase: PrivacySettingGetUseCase,
    getTermVersionUseCase: GetTermVersionUseCase,
    val remoteConfigDataManager: RemoteConfigDataManager,
    private val putRegionUseCase: PutRegionUseCase,
    private val putShowRecommendationFlagUseCase: PutShowRecommendationFlagUseCase,
    private val getUserIdUseCase: GetUserIdUseCase,
    private val putAppRegionUseCase: PutAppRegionUseCase,
    private val putAppLanguageUseCase: PutAppLanguageUseCase,
    private val getCurrentUserDataUseCase: GetCurrentUserDataUseCase,
    private val isUserLoginUseCase: IsUserLoginUseCase,
    private val userDataSyncDelegate: UserDataSyncDelegate,
    private val getRemoteConfigApiUseCase: GetRemoteConfigApiUseCase,
    private val analyticsHelper: AnalyticsHelper
) : ViewModel(), UserDataSyncDelegate by userDataSyncDelegate {

    /**
     * Wraps each value in Event, so even repeated calls count as new values and restart
     * privacySettingLiveData.
     */
    private val _privacySettingTrigger = MutableLiveData<Event<Unit>>()

    private fun openPrivacySettingService(event: Event<Unit>) =
        privacySettingGetUseCase(Unit)


    private val _regionTrigger = MutableLiveData<ChangeRegionRequest?>()

    /**
     * The request must be non-null; setRegion only ever stores a non-null request.
     */
    private fun openChangeRegionService(request: ChangeRegionRequest?) =
        putRegionUseCase(request!!.region)

    private val _localeTrigger = MutableLiveData<Event<Unit>>()
    /**
     * The screen observes this value directly; only triggerLocale sets it, and nothing else here
     * reacts to it.
     */
    val localeLiveData: MutableLiveData<Event<Unit>> = _localeTrigger

    private val _recommendationTrigger = MutableLiveData<Unit>()
    /**
     * Set after remote config loads, whether the load succeeded or failed.
     */
    val recommendationLiveData: MutableLiveData<Unit> = _recommendationTrigger

    private val _triggerTermVersion = MutableLiveData<Event<Unit>>()
    /**
     * switchMap calls the use case again for each new event and drops the LiveData from the
     * previous call.
     */
    val termVersionLiveData = _triggerTermVersion.switchMap {
        getTermVersionUseCase(Unit)
    }

    private val _triggerUserData = MutableLiveData<Event<Unit>>()
    /**
     * The callbacks below decide what this mediator emits: user-data results pass through
     * handleUserDataResult, while region results emit nothing themselves.
     */
    val mediatorLiveData = MediatorLiveData<Resource<UserDataApp>>().apply {
        addSource(
            _triggerUserData.switchMap {
                getCurrentUserDataUseCase(Unit)
            },
            ::handleUserDataResult
        )
        // This runs its own putRegionUseCase call, separate from regionResultLiveData; when both
        // are observed, one setRegion starts two calls.
        addSource(
            _regionTrigger.switchMap { request ->
                putRegionUseCase(request!!.region)
            },
            ::handleRecommendationResult
        )
    }
    val privacySettingLiveData = _privacySettingTrigger.switchMap(::openPrivacySettingService)
    val regionResultLiveData = _regionTrigger.switchMap(::openChangeRegionService)

    /**
     * Triggers loading of the current user data
     */
    fun triggerUserDataLoad() {
        // Sends a new Event, so the load repeats even if a previous load is still active.
        _triggerUserData.value = Event(Unit)
    }

    fun triggerPrivacySetting() {
        _privacySettingTrigger.value = Event(Unit)
    }

    fun getRemoteConfig() {
        viewModelScope.launch {
            // With Success, null data becomes an empty value before initData. With Error, default
            // values are used. Any other state, such as loading, is ignored.
            getRemoteConfigApiUseCase(null).collect {
                when (it) {
                    is Success -> {
                        remoteConfigDataManager.initData(it.data.orEmpty())
                        _recommendationTrigger.value = Unit
                    }
                    is Error -> {
                        remoteConfigDataManager.setDefaultValue(null)
                        _recommendationTrigger.value = Unit
                    }
                    else -> {}
                }
            }
        }
    }

    fun triggerTermVersion() {
        _triggerTermVersion.value = Event(Unit)
    }

    fun triggerLocale() {
        _localeTrigger.value = Event(Unit)
    }

    fun setRegion(request: ChangeRegionRequest) {
        _regionTrigger.value = request
    }

    /**
     * Only a successful result with data gets the side effects below; every result, loading and
     * errors included, is still emitted at the end.
     */
    private fun handleUserDataResult(userDataResult: Resource<UserDataApp>) {
        if (userDataResult is Success && userDataResult.data != null) {
            viewModelScope.launch {
                // A user who is not logged in only gets the profile update; region, language and
                // gender handling are skipped.
                if (!isUserLoginUseCase(Unit).dataOrDefault(false)) {
                    userDataSyncDelegate.updateUserProfile(userDataResult.data.convertUserToUserInfoBusinessModel())
                    return@launch
                }else{
                    (userDataResult.data.region.region)?.let { region ->
                        if (isUserLoginUseCase(Unit).dataOrDefault(false)) {
                            putAppRegionUseCase(region)
                        }
                        // Sets the region on the ApiClient instance from getInstance(null), so
                        // later requests through that instance use the user's region.
                        ApiClient.getInstance(null)
                            .setRegion(region)
                    }
                }

                (userDataResult.data.language.language)?.let { lang ->
                    putAppLanguageUseCase(lang)
                    ApiClient.getInstance(null)
                        .setLanguage(lang)

                    analyticsHelper.trackUserPropertyLanguage(lang)
                }

                // Report the user's gender to analytics
                userDataResult.data.user.gender?.toInt()?.let {
                    analyticsHelper.trackUserPropertyGender(getUserGenderTraceKey(it))
                }

                userDataSyncDelegate.updateUserProfile(
                    userDataResult.data.convertUserToUserInfoBusinessModel()
                )
            }
        }
        // Sets the mediator's own value from inside its source callback; this is how user-data
        // results reach observers.
        mediatorLiveData.value = userDataResult

    }

    /**
     * Any success from the region update reloads user data, so the new region flows through
     * handleUserDataResult.
     */
    private fun handleRecommendationResult(userDataResult: Resource<*>) {
        if (userDataResult is Success) {
            triggerUserDataLoad()
        }
    }


    /**
     * Fills in starting gender preferences only where none exist. Anonymous users get their guest
     * gender reset if it is empty. Logged-in users get the given gender or the default set.
     */
    fun initUniversalGender(localRepository: LocalRepository, gender: Int?) {
        viewModelScope.launch {
            if (localRepository.isAnonymousUser()) {
                if (localRepository.isEmptyGuestUserGender()) {
                    localRepository.resetGuestUserGender()
                }
            } else {
                val userId = localRepository.getUserId()
                if (userId == null) {
                    // Without a user id, the default genders are saved under the fixed key
                    // "KEY_FILTER_GENDER_USER_ID" instead of under an id.
                    localRepository.saveSignUpInitGenders(
                        "KEY_FILTER_GENDER_USER_ID",
                        getDefaultGenderSet()
                    )
                } else {
                    // Existing stored genders are never overwritten. For example, passing gender 2
                    // saves the set {"2"} only when the user's set is empty.
                    if (localRepository.isOutfitGenderEmpty(userId)) {
                        // A missing gender or gender id 9 falls back to the default genders
                        if (gender == null || gender == 9) {
                            localRepository.saveSignUpInitGenders(userId, getDefaultGenderSet())
                        } else {
                            localRepository.saveSignUpInitGenders(userId, setOf(gender.toString()))
                        }
                    }
                }
            }
        }
    }

    fun putShowRecommendationFlag() {
        viewModelScope.launch {
            // Saves the flag as false for the current user id; if the id is not available, the
            // empty string is used.
            putShowRecommendationFlagUseCase(
                PutShowRecommendation(
                    getUserIdUseCase(Unit).dataOrDefault(""), false
                )
            )
        }
    }
}
