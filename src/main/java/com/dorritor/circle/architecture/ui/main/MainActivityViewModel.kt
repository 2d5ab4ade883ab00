/*
 * Holds the main screen's shared state: filter selections, the current user, camera type, screen
 * and label events, and the triggers that start data loads. Each load follows one pattern: a
 * private MutableLiveData trigger gets a new Event, and switchMap on it calls the matching use
 * case and exposes that result as LiveData. The init block sets the region, profile,
 * anonymous-check and palette triggers before any observer exists, so each request runs once
 * something observes its result. Profile results feed into currentUser and user through a
 * MediatorLiveData. Trigger writes use setValue, so they must happen on the main thread.
 */
package com.dorritor.circle.architecture.ui.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap

import com.google.firebase.messaging.FirebaseMessaging
import com.dorritor.circle.architecture.data.config.RemoteConfigDataManager
import com.dorritor.circle.architecture.data.entities.HeightRange
import com.dorritor.circle.architecture.data.entities.OutfitGender
import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage
import com.dorritor.circle.architecture.domain.usecases.outfit.GetColorPaletteUseCase
import com.dorritor.circle.architecture.domain.usecases.user.GetCurrentUserProfile
import com.dorritor.circle.data.model.User
import com.dorritor.circle.ui.main.CameraType
import com.dorritor.circle.ui.setting.region.RegionType

import com.dorritor.circle.architecture.domain.usecases.setting.push.PutNotificationSettingUseCase
import com.dorritor.circle.architecture.domain.usecases.setting.push.NotificationSettingParam

import com.dorritor.circle.architecture.domain.usecases.user.GetIsCurrentAnonymousUser
import com.dorritor.circle.architecture.domain.usecases.user.PushDeviceTokenUseCase

import delegate.FilterState
import com.dorritor.circle.architecture.data.share.UserDataSyncDelegate

import app.region4.RegionUtils


import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.ResourceError
import com.dorritor.circle.architecture.common.ResourceSuccess

import com.dorritor.circle.data.model.Brand

import logging.Logger

/**
 * Delegation forwards every UserDataSyncDelegate member to the injected userDataSyncDelegate, so
 * callers can use this ViewModel as that delegate.
 */
class MainActivityViewModel(
    getCurrentUserProfile: GetCurrentUserProfile,
    getIsCurrentAnonymousUser: GetIsCurrentAnonymousUser,
    putNotificationSettingUseCase: PutNotificationSettingUseCase,
    private val pushDeviceTokenUseCase: PushDeviceTokenUseCase,
    val remoteConfigDataManager: RemoteConfigDataManager,
    getColorPaletteUseCase: GetColorPaletteUseCase,
    private val preferenceStorage: SharedPreferenceStorage,
    userDataSyncDelegate: UserDataSyncDelegate,

) : ViewModel(), UserDataSyncDelegate by userDataSyncDelegate {
    val selectedGenderList = mutableListOf<OutfitGender>()
    var selectedHeightRange: HeightRange? = null
    val selectedRegionList = mutableListOf<RegionType>()
    val selectedTopColorCodeList: ArrayList<String> = arrayListOf()
    val selectedBottomColorCodeList: ArrayList<String> = arrayListOf()
    var hasLoaded: Boolean = false
    var selectedBrandList: List<Brand> = arrayListOf()

    private val currentUserProfileLoadTrigger = MutableLiveData<Event<Unit>>()

    /**
     * Each new Event on the trigger runs getCurrentUserProfile again and switches to its result,
     * so requestCurrentUserLoad works as a reload.
     */
    val currentUserProfileResult = currentUserProfileLoadTrigger.switchMap {
        getCurrentUserProfile(Unit)
    }
    private val mutableCurrentUserProfile = MutableLiveData<User>()

    private val _userProfile = MediatorLiveData<User>()
    val userProfile: LiveData<User> = _userProfile

    private val _currentUser = MutableLiveData<User>()
    val currentUser: LiveData<User> = _currentUser

    private val _curatedListName = MediatorLiveData<Event<String>>()

    private val mutableScreenName = MutableLiveData<Event<String>>()
    val screenName: LiveData<Event<String>>
        get() = mutableScreenName

    private val mutable = MutableLiveData<Event<String>>()
    val label: LiveData<Event<String>>
        get() =  mutable

    private val anonymousCheckTrigger = MutableLiveData<Event<Unit>>()
    /**
     * Private source for isAnonymousUser; it recomputes only when requestAnonymousCheck posts a
     * new Event.
     */
    private val isAnonymousUserResult = anonymousCheckTrigger.switchMap {
        getIsCurrentAnonymousUser(Unit)
    }
    val isAnonymousUser: LiveData<Resource<Boolean>> = isAnonymousUserResult

    private val pushDeviceTokenTrigger = MutableLiveData<NotificationSettingParam>()
    /**
     * Every NotificationSettingParam set on the trigger starts a new putNotificationSettingUseCase
     * call.
     */
    val pushDeviceTokenResult = pushDeviceTokenTrigger.switchMap { request ->
        putNotificationSettingUseCase(request)
    }

    private val refreshTrigger = MutableLiveData<Event<Unit>>()
    /**
     * Exposed as MutableLiveData, so code outside the ViewModel can also post refresh events, not
     * just observe them.
     */
    val refreshTrigger_value: MutableLiveData<Event<Unit>>
        get() = refreshTrigger

    private val syncTrigger = MutableLiveData<Event<Unit>>()
    val syncTrigger_value: LiveData<Event<Unit>>
        get() = syncTrigger

    private val settingsTrigger = MutableLiveData<Event<Unit>>()
    /**
     * Exposed as MutableLiveData, so callers can write settings events directly, as well as
     * through requestSync.
     */
    val settingsTrigger_value: MutableLiveData<Event<Unit>>
        get() = settingsTrigger

    private val colorPaletteLoadTrigger = MutableLiveData<Event<Unit>>()
    val colorPaletteResult = colorPaletteLoadTrigger.switchMap {
        getColorPaletteUseCase(Unit)
    }

    private val _user = MutableLiveData<User>()
    val user: MutableLiveData<User> = _user

    private val _cameraType = MutableLiveData<CameraType>()
    val cameraType: LiveData<CameraType> = _cameraType

    private val _filterState = MutableLiveData<FilterState>()
    val filterState: MutableLiveData<FilterState> = _filterState

    init {
        // Same mapping as loadSelectedRegions: the stored region and its related regions.
        loadSelectedRegions()
        requestCurrentUserLoad()
        requestAnonymousCheck()
        // MediatorLiveData observes its sources only while userProfile itself has an active
        // observer, so both callbacks below depend on that. A success copies the profile into both
        // currentUser and user.
        _userProfile.addSource(currentUserProfileResult) { result ->
            if (result is ResourceSuccess<User>) {
                _currentUser.value = result.data
                _user.value = result.data
            } else if (result is ResourceError) {
                // On error only user is cleared; currentUser keeps its last value.
                _user.value = null
            }
        }
        // Values pushed into this private source update currentUser, but not user. Nulls are
        // ignored.
        _userProfile.addSource(mutableCurrentUserProfile) { value ->
            if (value != null) {
                _currentUser.value = value
            }
        }
        requestColorPalette()
    }

    private fun requestAnonymousCheck() {
        anonymousCheckTrigger.value = Event(Unit)
    }

    /**
     * The sync and settings triggers are set first, so their observers are notified before the
     * refresh event goes out.
     */
    fun requestSync() {
        syncTrigger.value = Event(Unit)
        settingsTrigger.value = Event(Unit)
        requestRefresh()
    }


    fun loadSelectedRegions() {
        // Reads the stored app region code, finds that region and gets the values of its related
        // regions. Each value is then mapped back to a RegionType.
        val selectedRegionCodeList = RegionUtils.getRelatedRegionValues(RegionUtils.findRegionByCode(preferenceStorage.currentAppRegion))
        // addAll appends and never clears, so a second call adds the same regions again.
        selectedRegionList.addAll(selectedRegionCodeList.map {
            RegionUtils.findRegionByValue(it)
        })
    }

    private fun requestColorPalette() {
        colorPaletteLoadTrigger.value = Event(Unit)
    }

    fun requestRefresh() {
        refreshTrigger.value = Event(Unit)
    }

    fun requestCurrentUserLoad() {
        currentUserProfileLoadTrigger.value = Event(Unit)
    }
    /**
     * Setting the preference to true makes the outfit tutorial eligible to show again.
     * markOnboardingShown writes the opposite value.
     */
    fun clearOnboardingShown() {
        preferenceStorage.isShowOutfitTutorial = true
    }

    fun markOnboardingShown() {
        preferenceStorage.isShowOutfitTutorial = false
    }

    /**
     * The default empty string lets callers post a label event with no text.
     */
    fun postLabel(s: String = "") {
        mutable.value = Event(s)
    }

    fun setScreenName(name: String) {
        mutableScreenName.value = Event(name)
    }

    fun setCurrentUser(currentUser: User) {
        _currentUser.value =  currentUser
    }

    fun setFilterState(filterState: FilterState) {
        _filterState.value =  filterState
    }

    fun setCameraType(cameraType: CameraType) {
        _cameraType.value =  cameraType
    }

    fun getSelectedGenderIdList(): ArrayList<Int> {
        // Guests share one fixed preference key, while signed-in users read from the key stored in
        // filterGenderUserId.
        val selectedGenderKey =
            if (preferenceStorage.isAnonymousUser) "KEY_GUEST_OUTFIT_GENDERS"
            else preferenceStorage.filterGenderUserId
        // Each stored string is turned into an Int with toInt, so a non-numeric entry throws
        // NumberFormatException. For example, a set of "1" and "3" gives the ids 1 and 3, in the
        // set's iteration order.
        return ArrayList(preferenceStorage.getStringSet(selectedGenderKey).toList().map {
            it.toInt()
        })
    }

    fun getIsUserSettingEnabled(): Boolean {
        return preferenceStorage.isCheckGotIt
    }

    fun getIsStylingTipEnabled(): Boolean {
        return remoteConfigDataManager.isStylingTipFeatureEnabled()
    }

    fun registerPushToken() {
        // Fetching the Firebase Messaging token is asynchronous, so the listener runs later and
        // its outcome is not returned to the caller.
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    return@addOnCompleteListener
                }
                val token: String? = task.result
                // A null token is skipped; only a non-null token is passed to
                // pushDeviceTokenUseCase and logged.
                if (token != null) {
                    this.pushDeviceTokenUseCase(token)
                    Logger.debug("PushToken received")
                }
            }
    }

}
