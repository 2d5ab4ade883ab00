/*
 * Holds state for the region setting screen: the sorted region list, the selected region read from
 * stored preferences, a one-shot event stream for taps and an analytics sender.
 */
package region

import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage as RenleriaPreferences
import app.region4.RegionUtils
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.ui.setting.region.RegionType
import io.reactivex.subjects.BehaviorSubject

class RegionSettingViewModel(
    preferenceStorage: RenleriaPreferences,
    private val analyticsHelper: AnalyticsHelper
    ) : ViewModel() {
        var subject = BehaviorSubject.create<Boolean>()
        val regions = RegionUtils.getSortedRegions()

        private val eventLiveData = MutableLiveData<Event<RegionType>>()
        val event: LiveData<Event<RegionType>> = eventLiveData
        /**
         * Starts from the stored app region code; nothing in this class reassigns it after
         * construction.
         */
        var selectedRegion: RegionType = RegionUtils.findRegionByCode(preferenceStorage.currentAppRegion)

        fun selectRegion(regionType: RegionType) {
            // Each tap is wrapped in a new Event so an observer can react to it once; setValue
            // requires the main thread.
            eventLiveData.setValue(Event(regionType))
        }

        fun sendAnalytics(actionOn: String, sourceScreen: String) {
            analyticsHelper.sendEvent(
                UserInteraction(
                    source = sourceScreen,
                    actionOn = actionOn
                )
            )
        }
    }
