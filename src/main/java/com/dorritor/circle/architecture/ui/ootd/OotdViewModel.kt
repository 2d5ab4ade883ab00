/*
 * Keeps state for the OOTD screen and its tabs. Plain vars hold state the screen reads and writes
 * directly. The post methods push values into LiveData for observers. The two request methods fire
 * Event(Unit) triggers, whose switchMap calls a location use case and wraps each result in a new
 * Event. OOTDSyncDelegate members are forwarded to the injected delegate, which resetOotd uses
 * together with preferenceStorage. All post and request methods use setValue, so they must run on
 * the main thread.
 */
package com.dorritor.circle.architecture.ui.ootd

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

import com.dorritor.circle.architecture.ui.ootd.RequestOotdDataBusinessModel as OotdSupport
import com.dorritor.circle.architecture.domain.usecases.post.GetCurrentLocationUseCase
import com.dorritor.circle.architecture.domain.usecases.post.GetLocationSettingUseCase
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage as RenleriaPreferences
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.data.share.OOTDSyncDelegate

class OotdViewModel
  constructor(
    getCurrentLocationUseCase: GetCurrentLocationUseCase,
    getLocationSettingUseCase: GetLocationSettingUseCase,
    private val preferenceStorage: RenleriaPreferences,
    ootdSyncDelegate: OOTDSyncDelegate
  ) : ViewModel(),
  OOTDSyncDelegate by ootdSyncDelegate {
    // Private, and read and written only through isScrolled and setScrolled.
    private var hasScrolled = false
    var ootdRequest: OotdSupport? = null
    var currentIndex: Int = 0
    var selectedFlag: Boolean? = null
    var currentLocationName: String = ""
    var locationSettingName: String = ""

    private val _getCurrentLocationUseCase = getCurrentLocationUseCase
    private val _getLocationSettingUseCase = getLocationSettingUseCase
    private val _currentLocationVT = MutableLiveData<Event<Unit>>()
    private val _locationSettingsourceVT = MutableLiveData<Event<Unit>>()

    // Each request sets a new Event, so the use case runs again even when nothing changed, and
    // output from an earlier call is no longer forwarded.
    val currentLocation = _currentLocationVT.switchMap {
      _getCurrentLocationUseCase(Unit)
    }.map { Event(it) }
    val locationSetting = _locationSettingsourceVT.switchMap {
      _getLocationSettingUseCase(Unit)
    }.map { Event(it) }

    var title: String? = null
    var items: ArrayList<Int>? = null
    private val _pageEventLD = MutableLiveData<Int>()
    val pageEvent: MutableLiveData<Int> = _pageEventLD
    private val _tabIndexLD = MutableLiveData<RefreshDataModel>()
    val tabPositionEvent: MutableLiveData<RefreshDataModel> = _tabIndexLD
    private val _tabCountLD = MutableLiveData<Event<Int>>()
    val tabCountEvent: MutableLiveData<Event<Int>> = _tabCountLD
    private val _tooltipFlag = MutableLiveData<Event<String>>()
    val tooltipFlagEvent: MutableLiveData<Event<String>> = _tooltipFlag

    private val _ootdRequestVT = MutableLiveData<OotdSupport>()
    // Exposed as read-only LiveData, unlike the other events here, and the value is not wrapped in
    // Event.
    val ootdRequestEvent: LiveData<OotdSupport> = _ootdRequestVT
    private val _tabLineVisible = MutableLiveData<Event<TabLineVisible>>()
    val tabLineVisibleEvent: MutableLiveData<Event<TabLineVisible>> = _tabLineVisible

    fun isScrolled() = hasScrolled
    fun setScrolled(value: Boolean) {
        hasScrolled = value
    }

    // Hides the tooltips and the red dot through the delegated OOTDSyncDelegate, then clears the
    // shown flag for the new ootd message.
    fun resetOotd() {
        hideOOTDTooltips()
        setOOTDRedDotVisibility(View.GONE)
        preferenceStorage.showedOotdNewMsg = false
    }

    fun postTabIndex(
    index: Int?
  ) {
    // For example, postTabIndex(2) posts position 2, and postTabIndex(null) posts the default
    // position -1.
    _tabIndexLD.value = index?.let { RefreshDataModel(it) } ?: RefreshDataModel()
  }

  fun postTabCount(size: Int) {
    _tabCountLD.value = Event(size)
  }

  fun postPage(position: Int) {
    _pageEventLD.value = position
  }

    fun postTabLineVisible(isVisible: TabLineVisible) {
        _tabLineVisible.value = Event(isVisible)
    }

  fun postTooltipFlag(
    tooltipFlag: String
  ) {
    _tooltipFlag.value = Event(tooltipFlag)
  }

  fun postOotdRequest(
    requestOotdDataBusinessModel: OotdSupport
  ) {
    _ootdRequestVT.value = requestOotdDataBusinessModel
  }

  fun requestCurrentLocation() {
    _currentLocationVT.value = Event(Unit)
  }

  fun requestLocationSetting() {
    _locationSettingsourceVT.value = Event(Unit)
  }

  // A position of -1 means no tab index was given.
  data class RefreshDataModel(
    val position: Int = -1
  )

    // Pairs a tab position with whether its tab line should be shown.
    data class TabLineVisible(
        val tabPosition: Int,
        val isVisible: Boolean
    )
}
