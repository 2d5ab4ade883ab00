/*
 * Holds the shared state of the discover screen: the banner load, tab and page selection, per-tab
 * refresh requests, errors and the outfit gender filter title. Most methods just set a
 * MutableLiveData on the calling thread, so they must run on the main thread, and the UI observes
 * the paired public properties. Several of those properties are exposed as MutableLiveData and can
 * also be written from outside. Banner loading runs through refreshTrigger and switchMap, the
 * gender title is computed in a viewModelScope coroutine, and preference reads go straight to
 * preferenceStorage. Explore sync and user card behaviour come from the two constructor delegates.
 */
package com.dorritor.circle.architecture.ui.discover

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.explore.GetItemListUseCase
import com.dorritor.circle.architecture.data.entities.Banner
import app.feed.model.getDefaultOutfitGender
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage as RenleriaPreferences
import app.preference.usecase.GetOutfitGenders
import app.region4.RegionUtils
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.SuccessResource as Success
import usecase.AnonymousUserLiveMapper
import com.dorritor.circle.architecture.domain.common.invoke
import com.dorritor.circle.architecture.data.share.ExploreSyncDelegate
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.data.config.RemoteConfigDataManager
import com.dorritor.circle.architecture.data.entities.OutfitGender
import com.dorritor.circle.ui.setting.region.RegionType
import com.dorritor.circle.architecture.widget.usercard.UserCardViewModelDelegate
import kotlinx.coroutines.launch

/**
 * Discover View Model
 */
class DiscoverViewModel(
    private val getExploreBannerUseCase: GetItemListUseCase,
    private val getOutfitFilterGendersPrefUseCase: GetOutfitGenders,
    private val preferenceStorage: RenleriaPreferences,
    private val userCardViewModelDelegate: UserCardViewModelDelegate,
    private val exploreSyncDelegate: ExploreSyncDelegate,
    val remoteConfigDataManager: RemoteConfigDataManager
) : ExploreSyncDelegate by exploreSyncDelegate,
    UserCardViewModelDelegate by userCardViewModelDelegate, ViewModel() {

    /**
     * These are plain flags, not LiveData, so nothing is notified when they change. They live as
     * long as the ViewModel does, so they outlast view recreation.
     */
    private var exploreLoaded: Boolean = false
    private var showBanner: Boolean = true

    private val refreshTrigger = MutableLiveData<Event<Unit>>()

    /**
     * switchMap runs only while refreshState is observed. Each refreshBanners() call builds a
     * fresh source from the mapper and drops the previous one, so only the latest load feeds
     * observers.
     */
    val refreshState = refreshTrigger.switchMap {
        AnonymousUserLiveMapper.map(getExploreBannerUseCase)
    }

    private val bannerSelect = MutableLiveData<Event<Banner>>()

    val bannerSelectLive: LiveData<Event<Banner>>
        get() = bannerSelect

    private val selectedTab = MutableLiveData<Int>()

    val selectedTabLive: MutableLiveData<Int>
        get() = selectedTab

    private val filterGenderTitle = MutableLiveData<Int>()

    val filterGenderTitleLive: LiveData<Int>
        get() = filterGenderTitle

    private val refreshOutfits = MutableLiveData<Event<Unit>>()

    val refreshOutfitsLive: MutableLiveData<Event<Unit>>
        get() = refreshOutfits

    private val pageIndex = MutableLiveData<Int>()

    val pageIndexLive: MutableLiveData<Int>
        get() = pageIndex

    private val refreshItems = MutableLiveData<Event<Unit>>()

    val refreshItemsLive: LiveData<Event<Unit>>
        get() = refreshItems

    private val refreshUsers = MutableLiveData<Event<Unit>>()

    val refreshUsersLive: MutableLiveData<Event<Unit>>
        get() = refreshUsers

    private val errorEvent = MutableLiveData<Event<Throwable>>()

    val errorEventLive: MutableLiveData<Event<Throwable>>
        get() = errorEvent

    private val tabPosition = MutableLiveData<Int>()

    val tabPositionLive: MutableLiveData<Int>
        get() = tabPosition

    private val tabItemSelect = MutableLiveData<Event<Int>>()

    val tabItemSelectLive: MutableLiveData<Event<Int>>
        get() = tabItemSelect

    /**
     * Emit an Error
     */
    fun emitError(throwable: Throwable) {
        errorEvent.value = Event(throwable)
    }

    /**
     * Refresh outfits
     */
    fun reloadOutfits(){
        // A new Event is created on each call, so two reloads in a row still count as two separate
        // emissions.
        refreshOutfits.value = Event(Unit)
    }

    /**
     * Refresh Users
     */
    fun refreshUsersEvent() {
        refreshUsers.value = Event(Unit)
    }

    /**
     * Refresh Items
     */
    fun refreshItemsEvent() {
        refreshItems.value = Event(Unit)
    }

    /**
     * Returns true if the discover explore is loaded
     */
    fun isExploreLoaded() = exploreLoaded

    /**
     * Set the explore loaded
     */
    fun setExploreLoaded(exploreLoaded: Boolean) {
        this.exploreLoaded = exploreLoaded
    }

    /**
     * Set the pageIndex
     */
    fun setPageIndex(pageIndex: Int) {
        this.pageIndex.value = pageIndex
    }

    /**
     * return true if the explore banners to be shown
     */
    fun isShowBanner() = showBanner

    /**
     * Set the value of the Show Banner
     */
    fun setShowBanner(showBanner: Boolean) {
        this.showBanner = showBanner
    }

    /**
     * To set the tab position
     */
    fun setTabPosition(position: Int) {
        tabPosition.value = position
    }

    /**
     * To Select the Tab Item
     */
    fun selectTabItem(type: Int) {
        tabItemSelect.value = Event(type)
    }

    /**
     * Refresh the Banner
     */
    fun refreshBanners() {
        refreshTrigger.value = Event(Unit)
    }

    /**
     * Banner Selected
     */
    fun onBannerSelected(banner: Banner) {
        bannerSelect.value = Event(banner)
    }

    /**
     * Returns the selected region
     */
    fun getRegionType(): RegionType = RegionUtils.findRegionByCode(preferenceStorage.currentAppRegion)

    /**
     * Select a tab
     */
    fun selectTab(position: Int) {
        selectedTab.value = position
    }

    /**
     * Load the Filter Gender Pref
     */
    fun getFilterGenderPref() {
        viewModelScope.launch {
            // The use case is invoked inside viewModelScope, which runs on the main thread, so
            // setting filterGenderTitle.value at the end is allowed.
            val gender = getOutfitFilterGendersPrefUseCase()

            val title = if (gender is Success) {
                val genders = gender.data.orEmpty()
                // If both BABY and KIDS are selected, the combined kids and baby title is used;
                // otherwise the first stored gender decides. For example, [KIDS, BABY] yields the
                // combined title, while [BABY] yields BABY's own string. A failed load falls back
                // to getDefaultOutfitGender().
                if (genders.contains(OutfitGender.BABY) && genders.contains(OutfitGender.KIDS)) {
                    R.string.shared_option_kids_baby_caps
                } else {
                    genders[0].stringResId
                }
            } else {
                getDefaultOutfitGender().stringResId
            }
            filterGenderTitle.value = title
        }
    }

    /**
     * Returns the Outfit genders saved
     */
    fun getOutfitGenderPrefs(): String {
        // Guests read a fixed key, while signed-in users use filterGenderUserId itself as the key
        // name.
        val key = if (preferenceStorage.isAnonymousUser) {
            "KEY_GUEST_OUTFIT_GENDERS"
        } else {
            preferenceStorage.filterGenderUserId
        }
        // Stored values are joined in the set's iteration order, so a set holding A then B gives
        // "A,B".
        return preferenceStorage.getStringSet(key).joinToString(",")
    }

    fun getRegionCode(): String {
        // The region is looked up from preferences on every call rather than cached, so a region
        // change is picked up on the next call.
        val regionType = RegionUtils.findRegionByCode(preferenceStorage.currentAppRegion)
        return regionType.regionCode()
    }
}
