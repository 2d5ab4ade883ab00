/*
 * Holds the state of the region picker: the available countries, the country matching the stored
 * app region, a LiveData event that asks to confirm a chosen region, and a subject for a progress
 * dialog's status. Analytics interactions are passed on to AnalyticsHelper.
 */
package com.dorritor.circle.architecture.ui.setting.region

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage
import com.dorritor.circle.ui.setting.region.RegionType
import com.dorritor.circle.ui.setting.region.availableCountries
import com.dorritor.circle.ui.setting.region.findRegionTypeByRegionCode

import io.reactivex.subjects.BehaviorSubject

import javax.inject.Inject

class RegionViewModel @Inject constructor(
    preferenceStorage: SharedPreferenceStorage,
    private val analyticsHelper: AnalyticsHelper
) : ViewModel() {

    /**
     * BehaviorSubject replays its latest value to new subscribers. Nothing in this class emits to
     * it.
     */
    private var changeRegionProgressDialogObservable: BehaviorSubject<Boolean> =
        BehaviorSubject.create()

    /**
     * It returns the subject itself, so callers can both push values and subscribe.
     */
    fun changeRegionProgressDialogStatus() = changeRegionProgressDialogObservable

    private val _navigateToCountryConfirm =
        MutableLiveData<Event<RegionType>>()

    val navigateToCountryConfirm: LiveData<Event<RegionType>> = _navigateToCountryConfirm

    val countries = availableCountries()

    /**
     * This is looked up once, at construction, from the stored region. preferenceStorage is not
     * kept as a property, so later preference changes show only if this var is reassigned.
     */
    var currentCountry = findRegionTypeByRegionCode(preferenceStorage.currentAppRegion)

    fun navigateToCountryConfirm(regionType: RegionType) {
        // LiveData.value must be set on the main thread.
        _navigateToCountryConfirm.value = Event(regionType)
    }

    /**
     * Both strings go unchanged into a UserInteraction.
     */
    fun onTrackUserInteraction(actionOn: String, sourceScreen: String) {
        analyticsHelper.track(
            interaction = UserInteraction(
                actionOn = actionOn, sourceScreen = sourceScreen
            )
        )
    }
}
