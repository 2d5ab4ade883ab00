/*
 * Holds the shared state and data streams of an outfit upload review screen for subclasses to
 * build on. Trigger methods set private MutableLiveData values, and switchMap chains turn each
 * trigger into a use-case call whose results reach observers wrapped in Event. A successful
 * current-location result is fed back as latitude and longitude into the suggested-location
 * search, and successful suggestions also refill suggestLocationList. Height picker lists are
 * built once at construction from the stored measurement system and the remote height range
 * config. Screen state lives in the mutable outfitScreenState and reaches observers only through
 * updateOutfitScreenStateLiveData.
 */
package com.dorritor.circle.architecture.ui.post.upload.review.base

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import app.util.DimensionUtils
import app.extensions.buildHashtagSpannable
import app.feed.model.HeightRangeEntry
import app.feed.model.HeightRangeUtils
import com.dorritor.circle.architecture.data.entities.LocationResponse
import app.gallery.LabelItem
import app.outfit.GetCurrentLocationUseCase
import app.outfit.GetLocationSettingUseCase
import com.dorritor.circle.architecture.domain.usecases.post.SearchHashTagParams as SearchHashtagParams
import com.dorritor.circle.architecture.domain.usecases.post.SearchHashTagUseCase
import com.dorritor.circle.architecture.domain.usecases.post.UploadOutfitSuggestLocationParams
import com.dorritor.circle.architecture.domain.usecases.post.GetSuggestLocationListUseCase
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.SuccessResource as Success
import com.dorritor.circle.architecture.widget.toast.ToastMessage
import com.dorritor.circle.architecture.data.config.RemoteConfigDataManager
import com.dorritor.circle.architecture.data.entities.Location
import com.dorritor.circle.data.model.HashtagSpannable
import com.dorritor.circle.data.model.Height
import com.dorritor.circle.ui.setting.measurement.HeightRangeType
import java.net.URLEncoder

/**
 * Every trigger method uses setValue, which LiveData only allows on the main thread, so callers
 * must stay on it.
 */
abstract class BaseOutfitUploadReviewViewModel(
    val analyticsHelper: AnalyticsHelper,
    val preferenceStorage: PreferenceStorage,
    val remoteConfigDataManager: RemoteConfigDataManager,
    val getLocationSettingUseCase: GetLocationSettingUseCase,
    val getCurrentLocationUseCase: GetCurrentLocationUseCase,
    val getSuggestLocationListUseCase: GetSuggestLocationListUseCase,
    val searchHashTagUseCase: SearchHashTagUseCase,
) : ViewModel() {

    var isUploadState: Boolean = false
    internal var suggestHashTagList = mutableListOf<SuggestHashTag>()
    /**
     * Replaced wholesale by each successful suggested-location result, so it mirrors only the
     * latest successful search.
     */
    internal var suggestLocationList = mutableListOf<Location>()

    private val _progressBarVisibility = MutableLiveData<Int>()
    val progressBarVisibility: LiveData<Int> = _progressBarVisibility

    private val _getLocationSettingAction = MutableLiveData<Event<Unit>>()
    /**
     * Each requestLocationSetting call restarts the use case, and switchMap stops forwarding
     * results from the previous call.
     */
    val locationSetting = _getLocationSettingAction.switchMap {
        getLocationSettingUseCase(Unit)
    }.map { Event(it) }

    private val _getCurrentLocationAction = MutableLiveData<Event<Unit>>()
    val currentLocation = _getCurrentLocationAction.switchMap {
        getCurrentLocationUseCase(Unit)
    }.map { Event(it) }

    private val _getSuggestLocationAction = MutableLiveData<UploadOutfitSuggestLocationParams>()
    /**
     * Sources run only while this mediator is observed. Results other than Success still pass
     * through as Events but leave the cached list untouched.
     */
    val getSuggestLocationAction = MediatorLiveData<Event<Resource<LocationResponse>>>().apply {
        addSource(_getSuggestLocationAction.switchMap {
            getSuggestLocationListUseCase(it)
        }) {
            if (it is Success) {
                suggestLocationList.clear()
                suggestLocationList.addAll(it.data!!.locationList)
            }
            value = Event(it)
        }
        // Once the current location is known, look up suggestions around it.
        addSource(_getCurrentLocationAction.switchMap {
            // This is its own switchMap over the same trigger, so it issues a separate use-case
            // call from the one behind currentLocation.
            getCurrentLocationUseCase(Unit)
        }) {
            if (it is Success) {
                // Emits nothing itself: setting these params triggers the first source, whose
                // result is what observers get. The data is cast to android.location.Location, so
                // any other success payload throws ClassCastException.
                _getSuggestLocationAction.setValue(
                    UploadOutfitSuggestLocationParams(
                        latitude = (it.data as android.location.Location).latitude.toString(),
                        longitude = (it.data as android.location.Location).longitude.toString()
                    )
                )
            }
        }
    }

    internal val _showTutorialView = MutableLiveData<Pair<View, ToastMessage>>()
    val showTutorialView = MediatorLiveData<Pair<View, ToastMessage>>()

    private val _clearCaptionFocus = MutableLiveData<Event<Unit>>()
    val clearCaptionFocus: LiveData<Event<Unit>> = _clearCaptionFocus

    private val _searchHashTag = MutableLiveData<SearchHashtagParams>()
    val searchHashTag = _searchHashTag.switchMap {
        searchHashTagUseCase(it)
    }.map { Event(it) }

    /**
     * Read once at construction. Later changes to the stored system don't rebuild the picker
     * lists.
     */
    internal var measurementSystem: Int = preferenceStorage.measurementSystemValue
    private val heightRangeLiveData: List<HeightRangeEntry> =
        remoteConfigDataManager.getHeightRangeConfig(measurementSystem)
    internal var minDisplayHeight: Int =
        HeightRangeUtils.inputMinHeight(heightRangeLiveData)
    internal var maxDisplayHeight: Int =
        HeightRangeUtils.inputMaxHeight(heightRangeLiveData)
    internal var defaultDisplayHeight: Int =
        HeightRangeUtils.defaultMinForSystem(measurementSystem)
    // Step between picker heights, taken from the INPUT_RANGE entry; 1 when there is none.
    internal val displayHeightInterval: Int =
        remoteConfigDataManager.getHeightRangeConfig(measurementSystem)
            .firstOrNull { entry -> entry.typeValue == HeightRangeType.INPUT_RANGE.type }
            ?.step
            ?: 1
    /**
     * Callers mutate this object in place, and observers see those changes only after
     * updateOutfitScreenStateLiveData runs.
     */
    var outfitScreenState = OutfitScreenState(2)
    private val _outfitScreenStateLiveData = MutableLiveData<OutfitScreenState>()
    val outfitScreenStateLiveData: LiveData<OutfitScreenState> = _outfitScreenStateLiveData

    // Picker heights from `min - interval` up to `max`; the first entry is a blank placeholder.
    var heights = mutableListOf<Height>()
    var heightPickerDataSource = mutableListOf<LabelItem>()

    private val _hideCaptionFocus = MutableLiveData<Event<Unit>>()
    val hideCaptionFocus: LiveData<Event<Unit>> = _hideCaptionFocus

    /**
     * Runs after every property initializer above it, which setupHeightDataSource needs. If the
     * block were placed above those declarations, the call would find the lists and bounds not yet
     * set.
     */
    init {
        updateOutfitScreenStateLiveData()
        setupHeightDataSource()
    }

    private fun setupHeightDataSource() {
        heights.clear()
        heightPickerDataSource.clear()
        // A step of zero or less would make the progression below throw IllegalArgumentException.
        val interval = displayHeightInterval.coerceAtLeast(1)
        // Example: min 140, max 145 and interval 2 give 138, 140, 142 and 144. The last value
        // falls short of max when the span isn't a multiple of the interval.
        var displayHeight = minDisplayHeight - interval
        (displayHeight..maxDisplayHeight step interval).forEach { height ->
            heights.add(Height(height))
            // Labels carry height + 1 as their key. A null format result skips the label, so the
            // two lists stay index-aligned only while every height formats.
            DimensionUtils.formatHeight(height, measurementSystem, "")?.let { heightStringData ->
                heightPickerDataSource.add(
                    LabelItem(height + 1, heightStringData)
                )
            }
        }
        // The first entry is the "below min" placeholder: height 0 and an empty label.
        heights[0].height = 0
        // This write, like the one above it, throws IndexOutOfBoundsException when its list is
        // empty, for example when min - interval exceeds max.
        heightPickerDataSource[0].value = ""
    }

    fun clearCaptionFocus() {
        _clearCaptionFocus.setValue(Event(Unit))
    }

    fun hideCaptionFocus() {
        _hideCaptionFocus.setValue(Event(Unit))
    }

    /**
     * True only when both description and placeId are null or empty.
     */
    fun isSelectLocationEmpty(): Boolean {
        val locationFirst = outfitScreenState.location.description.orEmpty()
        val locationSecond = outfitScreenState.location.placeId.orEmpty()
        return (locationFirst as CharSequence).isEmpty() && (locationSecond as CharSequence).isEmpty()
    }

    fun onTraceUserInteraction(sourceScreen: String, actionOn: String) {
        analyticsHelper.track(
            UserInteraction(
                source = sourceScreen,
                actionOn = actionOn,
            )
        )
    }

    /**
     * Feeds both currentLocation and the suggested-location chain, and each of those calls the use
     * case for itself while observed.
     */
    fun requestCurrentLocation() {
        _getCurrentLocationAction.setValue(Event(Unit))
    }

    fun requestLocationSetting() {
        _getLocationSettingAction.setValue(Event(Unit))
    }

    fun searchHashTag(params: SearchHashtagParams) {
        _searchHashTag.setValue(params)
    }

    /**
     * The keyword is form-encoded in UTF-8, so "red shoes" is sent as red+shoes.
     */
    fun searchLocation(keyWord: String) {
        _getSuggestLocationAction.setValue(
            UploadOutfitSuggestLocationParams(locationKeyWord = URLEncoder.encode(keyWord, "UTF-8"))
        )
    }

    fun setProgressBarVisibility(value: Int) {
        _progressBarVisibility.setValue(value)
    }

    fun showTutorialView(tutorialView: View, toastMessage: ToastMessage) {
        _showTutorialView.setValue(Pair(tutorialView, toastMessage))
    }

    /**
     * Declared for subclasses; nothing in this class calls it.
     */
    abstract fun updateGalroLio()

    /**
     * Posts the current object itself rather than a copy, so observers hold the same instance that
     * later in-place changes alter.
     */
    fun updateOutfitScreenStateLiveData() {
        _outfitScreenStateLiveData.value = outfitScreenState
    }

    /**
     * Parses the caption with buildHashtagSpannable and keeps only each tag's value, in the order
     * that parser returns them.
     */
    internal fun getListHashTag(caption: String): List<String> =
        caption.buildHashtagSpannable().hastTags.map(HashtagSpannable.HashtagValue::value)
}
