/*
 * Keeps profile screen state as LiveData in an Android ViewModel. Most actions set an Event on a
 * private MutableLiveData. switchMap turns some of these triggers into use case calls whose
 * results are exposed as read-only LiveData, and the UI observes the rest directly. init starts
 * the profile load, the anonymous-user check and the colour palette load. It also routes the
 * loaded profile and currentUserProfileTrigger into profileUserSource through the userProfile
 * mediator. Style tip, gender filter and region state come from preferenceStorage.
 */
package app.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import com.dorritor.circle.architecture.domain.usecases.outfit.GetColorPaletteUseCase
import app.feed.model.HeightRange
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage as RenleriaPreferences
import app.region4.RegionUtils
import com.dorritor.circle.ui.setting.region.RegionType
import com.dorritor.circle.architecture.common.ErrorResource as Error
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.SuccessResource as Success
import app.viewmodel.OOTDWeather as OotdWeather
import com.dorritor.circle.architecture.data.share.UserDataSyncDelegate
import com.google.android.gms.tasks.Task
import app.usecase.GetCurrentUserProfileUseCase
import com.dorritor.circle.architecture.domain.usecases.user.GetIsCurrentAnonymousUser
import com.dorritor.circle.architecture.domain.usecases.user.PushDeviceTokenUseCase
import logging.Logger
import com.google.firebase.messaging.FirebaseMessaging
import com.dorritor.circle.architecture.data.config.RemoteConfigDataManager
import com.dorritor.circle.data.model.User
import com.dorritor.circle.ui.main.CameraType
import notification.settings.NotificationSettingParam
import notification.settings.NotificationSettingUpdateUseCase

class ProfileViewModel(
    getCurrentUserProfile: GetCurrentUserProfileUseCase,
    getIsCurrentAnonymousUser: GetIsCurrentAnonymousUser,
    putNotificationSettingUseCase: NotificationSettingUpdateUseCase,
    private val pushDeviceTokenUseCase: PushDeviceTokenUseCase,
    val remoteConfigDataManager: RemoteConfigDataManager,
    getColorPaletteUseCase: GetColorPaletteUseCase,
    private val preferenceStorage: RenleriaPreferences,
    userDataSyncDelegate: UserDataSyncDelegate
) : ViewModel(), UserDataSyncDelegate by userDataSyncDelegate {

    // Public properties
    var selectedHeightRange: HeightRange? = null
    val selectedBottomColorCodeList = arrayListOf<String>()
    val selectedTopColorCodeList = arrayListOf<String>()
    val selectedBrandList: List<String> = arrayListOf()
    val selectedGenderList: List<String> = arrayListOf()
    /**
     * Filled during init by loadRegions, which appends to it.
     */
    val selectedRegionList: MutableList<RegionType> = arrayListOf()

    /**
     * Read once when the ViewModel is built. Later writes by clearStyleTipFlag do not change it.
     * Only setDefaultDisplay does.
     */
    private var showStyleTipFlag = preferenceStorage.showMyCloseTutorial

    // Trigger-based use case invocations
    private val loadInitialDataTrigger = MutableLiveData<Event<Unit>>()
    /**
     * Each new Event starts a fresh getCurrentUserProfile call and drops the LiveData of the
     * previous call. The call runs only while the result has an active observer.
     */
    private val getCurrentUserProfileResult = loadInitialDataTrigger.switchMap {
        getCurrentUserProfile(Unit)
    }
    private val currentUserProfileTrigger = MutableLiveData<User>()
    private val userProfile = MediatorLiveData<User>()
    private val profileUserSource = MutableLiveData<User?>()
    private val sourceMediator = MediatorLiveData<Any>()
    private val screenName = MutableLiveData<Event<String>>()
    private val selectOptionItem = MutableLiveData<Event<String?>>()
    private val isAnonymousUserTrigger = MutableLiveData<Event<Unit>>()
    /**
     * Like the profile load, each Event on the trigger starts a new anonymous-user check.
     */
    private val isAnonymousUserResult = isAnonymousUserTrigger.switchMap {
        getIsCurrentAnonymousUser(Unit)
    }
    private val notificationSetting = MutableLiveData<NotificationSettingParam>()
    private val notificationSettingResult = notificationSetting.switchMap {
        // A null value must never be set on notificationSetting, since it!! would throw a
        // NullPointerException here.
        putNotificationSettingUseCase(it!!)
    }
    private val loadingEvent = MutableLiveData<Event<Unit>>()
    private val refreshSource = MutableLiveData<Event<Unit>>()
    private val reloadSource = MutableLiveData<Event<Unit>>()
    private val getColorPaletteTrigger = MutableLiveData<Event<Unit>>()
    /**
     * Each Event on getColorPaletteTrigger starts a new palette load. init sends the first one.
     */
    private val colorPaletteResult = getColorPaletteTrigger.switchMap {
        getColorPaletteUseCase(Unit)
    }
    private val currentUserTrigger = MutableLiveData<User?>()
    private val cameraTypeTrigger = MutableLiveData<CameraType>()
    private val ootdWeatherTrigger = MutableLiveData<OotdWeather>()

    // Encapsulate live data exposure
    val currentUserProfileResult: LiveData<Resource<User>> = getCurrentUserProfileResult
    val userProfileResult: LiveData<User> = userProfile
    val profileUser: LiveData<User?> = profileUserSource
    val selectedOption: LiveData<Event<String?>> = selectOptionItem
    val colorPaletteLiveData = colorPaletteResult
    /**
     * Exposed as MutableLiveData, so outside code can set currentUser, refreshTrigger and
     * reloadSourceLiveData directly.
     */
    val currentUser: MutableLiveData<User?> = currentUserTrigger
    val refreshTrigger: MutableLiveData<Event<Unit>> = refreshSource
    val loading: LiveData<Event<Unit>> = loadingEvent
    val cameraTypeSourceLiveData: LiveData<CameraType> = cameraTypeTrigger
    val notificationSettingLiveData: LiveData<Resource<Boolean>> = notificationSettingResult
    val reloadSourceLiveData: MutableLiveData<Event<Unit>> = reloadSource
    val screenNameSource: LiveData<Event<String>> = screenName
    val anonymousUserLiveData: LiveData<Resource<Boolean>> = isAnonymousUserResult

    /**
     * Every step uses setValue, which LiveData allows only on the main thread, so the ViewModel
     * must be built there.
     */
    init {
        loadRegions()
        loadInitialData()
        getIsCurrentUserAnonymous()
        // Seeds profileUser with the delegate's cached profile, or null if it has none, before the
        // load result arrives.
        profileUserSource.setValue(userDataSyncDelegate.currentUserProfile.value?.toUser())
        // Both sources only update profileUserSource; the mediator keeps them observed
        userProfile.addSource(getCurrentUserProfileResult) { onCurrentUserProfileResult(it) }
        // These callbacks fire only while userProfileResult has an active observer, because a
        // MediatorLiveData observes its sources only when it is active.
        userProfile.addSource(currentUserProfileTrigger) { onCurrentUserProfile(it) }
        getColorPalette()
    }

    /**
     * On Success, both profileUser and currentUser get the loaded user. On Error, only currentUser
     * is cleared, so profileUser keeps its seeded value. Other states change nothing.
     */
    private fun onCurrentUserProfileResult(result: Resource<User>) {
        when (result) {
            is Success -> {
                profileUserSource.setValue(result.data)
                currentUserTrigger.setValue(result.data)
            }
            is Error -> {
                currentUserTrigger.setValue(null)
            }
            else -> Unit
        }
    }

    /**
     * A null is ignored, so profileUser keeps its last user.
     */
    private fun onCurrentUserProfile(currentUserProfile: User?) {
        currentUserProfile?.let {
            profileUserSource.setValue(it)
        }
    }

    /**
     * With no argument this posts Event(""), which observers can tell apart from an explicit null.
     */
    fun selectOption(option: String? = "") {
        selectOptionItem.setValue(Event(option))
    }


    /**
     * The token is pushed only when the fetch succeeded and the token is non-null. A failed fetch
     * is dropped without logging. The log line leaves out the token value.
     */
    private fun onPushTokenResult(task: Task<String>) {
        if (task.isSuccessful) {
            val token = task.result
            if (token != null) {
                pushDeviceTokenUseCase(token)

                Logger.i("PushToken received")
            }
        }
    }

    fun isStylingTipEnabled() = remoteConfigDataManager.isStylingTipFeatureEnabled()

    private fun getColorPalette() {
        getColorPaletteTrigger.setValue(Event(Unit))
    }

    fun subscribeToPushToken() {
        // The listener runs when the asynchronous token fetch completes, not during this call.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task -> onPushTokenResult(task) }
    }

    private fun getIsCurrentUserAnonymous() {
        isAnonymousUserTrigger.setValue(Event(Unit))
    }

    /**
     * Observers see the refresh event first and the reload event second.
     */
    fun refresh() {
        refreshSource.setValue(Event(Unit))
        reloadData()
    }

    fun reloadData() {
        reloadSource.setValue(Event(Unit))
    }

    fun loadInitialData() {
        loadInitialDataTrigger.setValue(Event(Unit))
    }

    fun selectCameraType(cameraType: CameraType) {
        cameraTypeTrigger.setValue(cameraType)
    }

    fun clearStyleTipFlag() {
        // Only the stored preference changes. isDefaultDisplay keeps returning the cached
        // showStyleTipFlag.
        preferenceStorage.showMyCloseTutorial = false
    }

    fun setStyleTipFlag() {
        preferenceStorage.isCheckGotIt = true
    }

    fun isDefaultDisplay(): Boolean {
        return showStyleTipFlag
    }

    fun hasSeenStyleTip(): Boolean {
        return preferenceStorage.isCheckGotIt
    }

    /**
     * Maps the stored region code to a region, then each related value back to a RegionType, and
     * adds them all to selectedRegionList.
     */
    fun loadRegions() {
        val regionCode = preferenceStorage.currentAppRegion
        val region = RegionUtils.findRegionByCode(regionCode)
        val regionValues = RegionUtils.getRelatedRegionValues(region)
        selectedRegionList.addAll(regionValues.map { RegionUtils.findRegionByValue(it) })
    }

    /**
     * Guests read the fixed guest key, and other users read the key held in filterGenderUserId.
     * Each stored string is parsed with toInt, so {"1", "3"} gives [1, 3], and a non-numeric entry
     * throws NumberFormatException.
     */
    fun getSelectedGenderIds(): ArrayList<Int> {
        val key = if (preferenceStorage.isAnonymousUser)
            "KEY_GUEST_OUTFIT_GENDERS" else preferenceStorage.filterGenderUserId
        return preferenceStorage.getStringSet(key)
            .toList()
            .map { it.toInt() }
            .let { ArrayList(it) }
    }

    fun setCurrentUser(currentUser: User) {
        profileUserSource.setValue(currentUser)
    }

    fun setDefaultDisplay(isDefaultDisplay: Boolean) {
        this.showStyleTipFlag = isDefaultDisplay
    }

    fun postScreenView(screenName: String) {
        this.screenName.setValue(Event(screenName))
    }

    /**
     * Returns the trigger itself, so callers can set it as setStyleValue does.
     */
    fun getStyleValue(): MutableLiveData<OotdWeather> {
        return ootdWeatherTrigger
    }

    fun setStyleValue(value: OotdWeather) {
        ootdWeatherTrigger.setValue(value)
    }
}
