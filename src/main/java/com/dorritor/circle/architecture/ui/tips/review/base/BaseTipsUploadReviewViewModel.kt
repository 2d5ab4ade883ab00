/*
 * Backs a screen that reviews a tips upload, holding its draft in an UploadData and driving use
 * cases through trigger LiveData. Each public request method sets a trigger, a switchMap runs the
 * matching use case, and the result comes back wrapped in an Event. A resolved current location
 * feeds the suggest-location search. A loaded user profile fills the draft's height, gender and
 * location only where they are still unset. Height picker lists are built once at construction
 * from remote-config ranges for the stored measurement system, and subclasses supply the upload
 * itself.
 */
package com.dorritor.circle.architecture.ui.tips.review.base

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.google.android.gms.location.LocationSettingsResult
import com.dorritor.circle.architecture.data.config.RemoteConfigDataManager
import com.dorritor.circle.architecture.data.entities.Location
import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage
import com.dorritor.circle.architecture.domain.usecases.user.GetCurrentUserProfile
import com.dorritor.circle.architecture.ui.post.upload.review.base.SuggestHashTag
import com.dorritor.circle.architecture.ui.tips.EditTipsTransferData
import com.dorritor.circle.data.model.Gender
import com.dorritor.circle.data.model.Height
import com.dorritor.circle.data.model.User
import com.dorritor.circle.data.source.remote.response.HashtagResponse
import com.dorritor.circle.ui.setting.measurement.HeightRangeType
import java.net.URLEncoder
import com.dorritor.circle.architecture.domain.usecases.post.GetCurrentLocationUseCase
import com.dorritor.circle.architecture.domain.usecases.post.GetLocationSettingUseCase
import com.dorritor.circle.architecture.domain.usecases.post.GetSuggestLocationListUseCase
import com.dorritor.circle.architecture.domain.usecases.post.SearchHashTagUseCase
import com.dorritor.circle.architecture.domain.usecases.post.UploadOutfitSuggestLocationParams
import com.dorritor.circle.architecture.domain.usecases.post.SearchHashTagParams
import app.util.DimensionUtils
import app.gallery.LabelItem
import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import com.dorritor.circle.architecture.ui.tips.UploadData
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.SuccessResource as ResourceSuccess
import app.feed.model.HeightRangeEntry
import app.feed.model.HeightRangeUtils
import com.dorritor.circle.architecture.data.entities.LocationResponse

/**
 * Subclasses implement uploadTips; the rest of the review state and event plumbing is shared here.
 */
abstract class BaseTipsUploadReviewViewModel(
    private val analyticsHelper: AnalyticsHelper,
    private val preferenceStorage: SharedPreferenceStorage,
    private val remoteConfigDataManager: RemoteConfigDataManager,
    val getLocationSettingUseCase: GetLocationSettingUseCase,
    val getCurrentLocationUseCase: GetCurrentLocationUseCase,
    val getSuggestLocationListUseCase: GetSuggestLocationListUseCase,
    private val getCurrentUserProfileUseCase: GetCurrentUserProfile,
    val searchHashTagUseCase: SearchHashTagUseCase
) : ViewModel() {

    var isUploadState = false
    var isEditMode: Boolean = false
        private set
    /**
     * Reading this before assignment throws UninitializedPropertyAccessException, so callers
     * should check hasEditTipsTransferData first.
     */
    lateinit var editTipsTransferData: EditTipsTransferData

    /**
     * The profile handler changes this object in place without notifying, so observers of
     * userHeightLiveData see those changes only after notifyUserHeightDataChanged.
     */
    var userHeightData = UploadData()
    /**
     * This class only sets these to -1 and never changes them.
     */
    var selectedHeightIndex = -1
    var selectedHeightPickerIndex = -1

    private var suggestHashTags: List<SuggestHashTag> = mutableListOf()
    /**
     * Each successful suggest-location result clears this list and refills it, keeping the same
     * list instance.
     */
    internal var suggestLocationList: MutableList<Location> = mutableListOf()
        private set
    val soldaDor: List<String> =
        remoteConfigDataManager.getSoldaDorTitle()

    /**
     * Read once at construction; the height configs, bounds, default and step below are all
     * derived from this value, and property initializers run in declaration order, so it must stay
     * above them.
     */
    internal var measurementSystem: Int = preferenceStorage.measurementSystemValue
        private set
    private val heightRangeConfigs: List<HeightRangeEntry> =
        remoteConfigDataManager.getHeightRangeConfig(measurementSystem)
    private var minHeight = HeightRangeUtils.inputMinHeight(heightRangeConfigs)
    private var maxHeight = HeightRangeUtils.inputMaxHeight(heightRangeConfigs)
    internal var defaultDisplayHeight = HeightRangeUtils.defaultMinForSystem(measurementSystem)
        private set
    /**
     * Takes the step of the first INPUT_RANGE entry, or 1 when there is none;
     * setupHeightDataSource still raises any value below 1 to 1.
     */
    private val defaultStep = remoteConfigDataManager.getHeightRangeConfig(measurementSystem)
        .firstOrNull { it.typeValue == HeightRangeType.INPUT_RANGE.type }?.step ?: 1

    private val userHeightDataLiveData = MutableLiveData<UploadData>()
    val userHeightLiveData: LiveData<UploadData> = userHeightDataLiveData

    var heights: MutableList<Height> = mutableListOf()
        private set
    var heightPickerDataSource: MutableList<LabelItem> = mutableListOf()
        private set

    private val userProfileTrigger = MutableLiveData<Event<Unit>>()
    val userProfileEvents = MediatorLiveData<Event<Resource<User>>>()

    private val progressBarVisibilityValue = MutableLiveData<Int>()
    val progressBarVisibility: LiveData<Int> = progressBarVisibilityValue

    /**
     * Set both by searchLocation with a keyword and by a successful current-location result with
     * coordinates.
     */
    private val searchRequestTrigger = MutableLiveData<UploadOutfitSuggestLocationParams>()
    val getSuggestLocationAction = MediatorLiveData<Event<Resource<LocationResponse>>>()

    private val suggestTitleTrigger = MutableLiveData<Event<String>>()
    val suggestTitleEvents: LiveData<Event<String>> = suggestTitleTrigger

    private val captionLimitTrigger = MutableLiveData<Event<Unit>>()
    val captionLimitEvents: LiveData<Event<Unit>> = captionLimitTrigger

    private val locationSettingTrigger = MutableLiveData<Event<Unit>>()
    val locationSetting: LiveData<Event<Resource<LocationSettingsResult>>> =
        locationSettingTrigger.switchMap { getLocationSettingUseCase(Unit) }.map { Event(it) }

    private val currentLocationTrigger = MutableLiveData<Event<Unit>>()
    /**
     * The init block subscribes to currentLocationTrigger through a second switchMap, so while
     * both chains are observed each trigger runs the use case once per chain.
     */
    val currentLocation: LiveData<Event<Resource<android.location.Location>>> =
        currentLocationTrigger.switchMap { getCurrentLocationUseCase(Unit) }.map { Event(it) }

    private val searchHashTagTrigger = MutableLiveData<SearchHashTagParams>()
    private val searchHashTagEvents: LiveData<Event<Resource<HashtagResponse>>> =
        searchHashTagTrigger.switchMap { searchHashTagUseCase(it) }.map { Event(it) }

    private val hashTagBooleanTrigger = MutableLiveData<Event<Boolean>>()
    val hashTagBooleanEvents: LiveData<Event<Boolean>> = hashTagBooleanTrigger

    private val actionTrigger = MutableLiveData<Event<Unit>>()
    val actionEvents: LiveData<Event<Unit>> = actionTrigger

    private val hideCaptionFocusTrigger = MutableLiveData<Event<Unit>>()
    val hideCaptionFocus: LiveData<Event<Unit>> = hideCaptionFocusTrigger

    private val heightPickerTrigger = MutableLiveData<Event<Int>>()
    val heightPickerEvents: LiveData<Event<Int>> = heightPickerTrigger

    init {
        // Every result, including loading and error states, is forwarded to
        // getSuggestLocationAction; only success updates suggestLocationList.
        getSuggestLocationAction.addSource(
            searchRequestTrigger.switchMap { getSuggestLocationListUseCase(it) }
        ) { result ->
            if (result is ResourceSuccess) {
                suggestLocationList.clear()
                // A success carrying null data throws here because of the non-null assertion.
                suggestLocationList.addAll(result.data!!.locationList)
            }
            getSuggestLocationAction.value = Event(result)
        }
        // A resolved current location triggers a suggest-location search around its coordinates
        getSuggestLocationAction.addSource(
            currentLocationTrigger.switchMap { getCurrentLocationUseCase(Unit) }
        ) { result ->
            if (result is ResourceSuccess) {
                // Failed or loading location results produce nothing here, so no search starts and
                // nothing reaches getSuggestLocationAction.
                searchRequestTrigger.value = UploadOutfitSuggestLocationParams(
                    latitude = result.data!!.latitude.toString(),
                    longitude = result.data!!.longitude.toString()
                )
            }
        }
        // Runs after the location sources and before the profile source, and relies on minHeight,
        // maxHeight and defaultStep, which are initialized above this block.
        setupHeightDataSource()
        userProfileEvents.addSource(
            userProfileTrigger.switchMap { getCurrentUserProfileUseCase(Unit) }
                .map { Event(it) }
        ) { event ->
            if (event.peekContent() is ResourceSuccess) {
                @Suppress("UNCHECKED_CAST")
                val user = (event.peekContent() as ResourceSuccess<User>).data!!
                // IntRange includes both ends: with bounds 140 and 200, a profile height of 170
                // replaces a draft height of 0, but a draft height of 150 is kept.
                val range = IntRange(minHeight, maxHeight)
                val height = user.height
                if (height != null && range.contains(height) && userHeightData.heightValue < minHeight) {
                    // Height is known to be non-null and in range here, so this assigns the
                    // profile's height.
                    @Suppress("UNCHECKED_CAST")
                    userHeightData.heightValue = (event.peekContent() as ResourceSuccess<User>).data!!.height
                        ?: HeightRangeUtils.defaultMinForSystem(measurementSystem)
                }
                // A negative gender value counts as unset; a gender already chosen is never
                // overwritten.
                if (userHeightData.genderValue < 0) {
                    // Unknown genders fall back to WOMEN
                    val gender = user.gender
                    userHeightData.genderValue =
                        if (gender != null && (gender == Gender.MEN.value || gender == Gender.WOMEN.value)) {
                            gender
                        } else {
                            Gender.WOMEN.value
                        }
                }
                // The profile location is copied only when both the place id and the description
                // are empty, and null profile fields become empty strings.
                if (isSelectLocationEmpty()) {
                    userHeightData.location = Location(user.placeId ?: "", user.placeMainText ?: "", false)
                }
            }
            // The event is forwarded whatever its status, so observers also receive errors and
            // loading states.
            userProfileEvents.value = event
        }
    }

    private fun isSelectLocationEmpty(): Boolean {
        // Null fields count as empty.
        val placeId: CharSequence = userHeightData.location.placeId ?: ""
        val mainText: CharSequence = userHeightData.location.description ?: ""
        return placeId.isEmpty() && mainText.isEmpty()
    }

    /**
     * Builds heights and picker labels from one below the range up to maxHeight; for example, min
     * 140, max 150 and step 5 give 135, 140, 145 and 150.
     */
    private fun setupHeightDataSource() {
        heights.clear()
        heightPickerDataSource.clear()
        val step = if (defaultStep < 1) 1 else defaultStep
        // If maxHeight is below minHeight minus step, the range is empty and the indexing below
        // throws IndexOutOfBoundsException.
        for (height in (minHeight - step)..maxHeight step step) {
            heights.add(Height(height))
            val label = DimensionUtils.formatHeight(height, measurementSystem, "")
            // When formatHeight returns null, no picker item is added, so the two lists can then
            // differ in length and their indices stop matching.
            if (label != null) {
                // Each picker item is keyed by height plus one, so 140 becomes 141.
                heightPickerDataSource.add(LabelItem(height + 1, label))
            }
        }
        // The first entry is a blank placeholder
        heights[0].height = 0
        // Only the first picker item is blanked, so this relies on the first height producing a
        // label.
        heightPickerDataSource[0].value = ""
    }

    fun clickSuggestTitleAction(suggestTitle: String) {
        suggestTitleTrigger.value = Event(suggestTitle)
    }

    fun triggerAction() {
        actionTrigger.value = Event(Unit)
    }

    fun hasEditTipsTransferData(): Boolean = this::editTipsTransferData.isInitialized

    /**
     * hideTipsGuide sets this same flag to false, so after hiding, this returns false.
     */
    fun isShowTipsGuide(): Boolean = preferenceStorage.isShowedTipsDragMsg

    fun postHeightPickerEvent(value: Int) {
        heightPickerTrigger.value = Event(value)
    }

    fun hideTipsGuide() {
        // Emits false to hashTagBooleanEvents before the stored flag changes.
        hashTagBooleanTrigger.value = Event(false)
        preferenceStorage.isShowedTipsDragMsg = false
    }

    /**
     * Replaces the draft reference and pushes it to userHeightLiveData at once.
     */
    fun updateUserHeightData(data: UploadData) {
        userHeightData = data
        notifyUserHeightDataChanged()
    }

    fun checkCaptionLimit() {
        // Only a title longer than 50 characters emits an event; 51 characters triggers it,
        // exactly 50 does not, and nothing is sent when the title is within the limit.
        if (userHeightData.tipsTitle.toString().length > 50) {
            captionLimitTrigger.value = Event(Unit)
        }
    }

    fun loadCurrentUserProfile() {
        // VISIBLE is the visibility value passed in here; the caller is expected to hide the bar
        // again once the profile result arrives.
        setProgressBarVisibility(View.VISIBLE)
        // The result arrives through userProfileEvents, and the handler in init merges it into the
        // draft.
        userProfileTrigger.value = Event(Unit)
    }

    fun hideCaptionFocus() {
        hideCaptionFocusTrigger.value = Event(Unit)
    }

    fun requestCurrentLocation() {
        // Drives both currentLocation and, on success, a suggest-location search by coordinates.
        currentLocationTrigger.value = Event(Unit)
    }

    fun requestLocationSetting() {
        locationSettingTrigger.value = Event(Unit)
    }

    fun searchLocation(keyWord: String) {
        // The keyword is form-encoded as UTF-8, so "coffee shop" is sent as "coffee+shop".
        searchRequestTrigger.value = UploadOutfitSuggestLocationParams(locationKeyWord = URLEncoder.encode(keyWord, "UTF-8"))
    }

    fun setProgressBarVisibility(visibility: Int) {
        progressBarVisibilityValue.value = visibility
    }

    abstract fun uploadTips()

    fun notifyUserHeightDataChanged() {
        // Sends the current object reference again, so changes made in place also reach observers.
        userHeightDataLiveData.value = userHeightData
    }
}
