/*
 * Holds the state of a height, gender and location form: an UploadData draft, the height picker
 * lists and one-shot LiveData events that the screen observes. Most actions set a trigger
 * LiveData. switchMap then runs the matching use case, and map wraps its result in an Event so
 * each result is handled once. startProgress loads the current user profile and copies height,
 * gender and location into the draft only where those fields are still unset. A current-location
 * request chains into a suggestion search by coordinates, and the sources on the MediatorLiveData
 * fields run only while those mediators are observed. Height bounds and step come from remote
 * config for the stored measurement system and are fixed at construction.
 */
package app.injection.tips2

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import app.util.DimensionUtils
import app.feed.model.HeightRangeEntry
import app.feed.model.HeightRangeUtils
import app.feed.model.LocationResponse
import app.gallery.LabelItem
import app.outfit.GetCurrentLocationUseCase
import app.outfit.GetLocationSettingUseCase
import app.outfit.SearchHashTagParams as SearchHashtagParams
import app.outfit.SearchHashtagUseCase
import app.outfit.SuggestLocationParams
import app.outfit.SuggestLocationUseCase
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage as RenleriaPreferences
import app.upload.UploadData
import app.usecase.executeWithUnit
import app.usecase.GetCurrentUserProfileUseCase
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.SuccessResource
import com.dorritor.circle.architecture.data.config.RemoteConfigDataManager
import com.dorritor.circle.architecture.ui.tips.EditTipsTransferData
import com.dorritor.circle.data.model.Gender
import com.dorritor.circle.data.model.Height
import com.dorritor.circle.data.model.User
import com.dorritor.circle.ui.setting.measurement.HeightRangeType
import java.net.URLEncoder

abstract class HeightSettingViewModel(
    private val analyticsHelper: AnalyticsHelper,
    private val preferenceStorage: RenleriaPreferences,
    private val remoteConfigDataManager: RemoteConfigDataManager,
    val getLocationSettingUseCase: GetLocationSettingUseCase,
    val getCurrentLocationUseCase: GetCurrentLocationUseCase,
    val getSuggestLocationListUseCase: SuggestLocationUseCase,
    private val getCurrentUserProfileUseCase: GetCurrentUserProfileUseCase,
    val searchHashTagUseCase: SearchHashtagUseCase
) : ViewModel() {
    /**
     * The form draft; the profile load fills some of its fields, and updateHeightInput replaces it
     * as a whole.
     */
    var heightInput: UploadData = UploadData()
    var selectedHeightIndex = -1
    var displayedHeightIndex = -1
    private var hasCaptionFocusShown = false
    /**
     * Reading this before it is assigned throws, so check hasEditTipsData first.
     */
    lateinit var editTipsTransferData: EditTipsTransferData
    private var uploadState = false
    private val heightRangeItems = mutableListOf<Any>()
    /**
     * Replaced on each successful suggestion result before the event is emitted, so observers that
     * read it on that event see the new list.
     */
    internal val suggestLocationList = mutableListOf<com.dorritor.circle.architecture.data.entities.Location>()
    val soldaDorTitles: List<String> = remoteConfigDataManager.soldaDorTitle
    /**
     * Read once at construction, so later preference changes do not affect this instance.
     */
    internal val measurementSystem: Int = preferenceStorage.getMeasurementSystem2()
    private val heightRangeConfig: List<HeightRangeEntry> =
        remoteConfigDataManager.getHeightRangeConfig(measurementSystem)
    private val minHeight: Int = HeightRangeUtils.inputMinHeight(heightRangeConfig)
    private val maxHeight: Int = HeightRangeUtils.inputMaxHeight(heightRangeConfig)
    internal val defaultDisplayHeight: Int = HeightRangeUtils.defaultMinForSystem(measurementSystem)
    /**
     * Uses the step of the first input-range entry, or 1 when no entry has that type.
     */
    private val heightStep: Int = remoteConfigDataManager.getHeightRangeConfig(measurementSystem)
        .firstOrNull { it.type == HeightRangeType.INPUT_RANGE.type }?.step ?: 1

    /**
     * Only publishHeightInput sets this, so changes to heightInput fields, such as the profile
     * fill, reach observers only after that call.
     */
    private val heightInputLiveData = MutableLiveData<UploadData?>()
    fun getHeightInputSource(): LiveData<UploadData?> = heightInputLiveData

    val heights = mutableListOf<Height>()
    private val heightPickerItems = mutableListOf<LabelItem>()
    fun getHeightPickerDataSource(): List<LabelItem> = heightPickerItems

    private val userProfileTrigger = MutableLiveData<Event<Any>>()
    val userProfileResult = MediatorLiveData<Event<Any>>()

    private val progressBarState = MutableLiveData<Int>()
    fun getProgressBarVisibility(): LiveData<Int> = progressBarState

    private val uploadStateTrigger = MutableLiveData<Event<Any>>()
    fun getUploadStateSource(): LiveData<Event<Any>> = uploadStateTrigger

    private val locationSearchTrigger = MutableLiveData<SuggestLocationParams>()
    val getSuggestLocationAction = MediatorLiveData<Event<Any>>()

    private val suggestTitleTrigger = MutableLiveData<Event<Any>>()
    fun getSuggestTitleSource(): LiveData<Event<Any>> =
        suggestTitleTrigger

    private val hideCaptionTrigger = MutableLiveData<Event<Any>>()
    fun getHideCaptionSource(): LiveData<Event<Any>> = hideCaptionTrigger

    private val locationSettingTrigger = MutableLiveData<Event<Any>>()
    /**
     * switchMap runs the use case again on each trigger and drops the source from the previous
     * run.
     */
    val locationSetting: LiveData<Event<Any>> =
        locationSettingTrigger.switchMap { getLocationSettingUseCase.execute(Unit) }.map {
            Event(
                it
            )
        }

    private val currentLocationTrigger = MutableLiveData<Event<Any>>()
    /**
     * Shares its trigger with the source added in init, so each observed chain runs its own
     * execution of the use case.
     */
    val currentLocation: LiveData<Event<Any>> =
        currentLocationTrigger.switchMap { getCurrentLocationUseCase.execute(Unit) }.map {
            Event(
                it
            )
        }

    private val searchHashTagTrigger = MutableLiveData<SearchHashtagParams>()
    private val searchHashTagResult: LiveData<Event<Any>> =
        searchHashTagTrigger.switchMap { searchHashTagUseCase.execute(it) }.map {
            Event(
                it
            )
        }

    private val clearLocationTrigger = MutableLiveData<Event<Any>>()
    fun getClearLocationSource(): LiveData<Event<Any>> = clearLocationTrigger

    private val captionFocusTrigger = MutableLiveData<Event<Any>>()
    val hideCaptionFocus: LiveData<Event<Any>> = captionFocusTrigger

    private val heightChangeTrigger = MutableLiveData<Event<Any>>()
    fun getHeightChangeSource(): LiveData<Event<Any>> = heightChangeTrigger

    init {
        // Every suggestion result is emitted as an event, but only a success replaces the stored
        // list; loading and error states keep the previous list.
        getSuggestLocationAction.addSource(locationSearchTrigger.switchMap {
            getSuggestLocationListUseCase.execute(it)
        }) {
            if (it is SuccessResource<*>) {
                suggestLocationList.clear()
                suggestLocationList.addAll((it.data as LocationResponse).locationList)
            }
            getSuggestLocationAction.value = Event(it)
        }
        // On success, the device coordinates become strings (35.0 becomes "35.0") and set
        // locationSearchTrigger, which feeds the source above; this source emits nothing itself.
        getSuggestLocationAction.addSource(currentLocationTrigger.switchMap {
            getCurrentLocationUseCase.execute(Unit)
        }) {
            if (it is SuccessResource<*>) {
                val location = it.data as Location
                locationSearchTrigger.value = SuggestLocationParams(
                    latitude = location.latitude.toString(),
                    longitude = location.longitude.toString()
                )
            }
        }
        // Runs after the property initializers above because Kotlin initializes in declaration
        // order; if this block moved above them, the bounds and step would still be zero.
        setupHeightDataSource()
        userProfileResult.addSource(userProfileTrigger.switchMap {
            getCurrentUserProfileUseCase.executeWithUnit()
        }.map {
            Event<Any>(it)
        }) { event ->
            if (event.peekContent() is SuccessResource<*>) {
                val user = (event.peekContent() as SuccessResource<User>).data
                // An inclusive range, so heights equal to either bound are accepted.
                val displayRange = minHeight..maxHeight
                if (user.height != null && user.height in displayRange) {
                    // The profile height is used only while the draft height is below the minimum.
                    // For example, with bounds 140..220 and a draft of 0, a profile height of 170
                    // is copied and 250 is ignored.
                    if (heightInput.heightValue < minHeight) {
                        heightInput.heightValue =
                            user.height ?: HeightRangeUtils.defaultMinForSystem(measurementSystem)
                    }
                }
                // A negative gender means unset. Men and women values are copied as they are, and
                // any other value, null included, becomes WOMEN.
                if (heightInput.genderValue < 0) {
                    if (user.gender == Gender.MEN.value) {
                        heightInput.genderValue = user.gender ?: 0
                    } else if (user.gender == Gender.WOMEN.value) {
                        heightInput.genderValue = user.gender ?: 0
                    } else {
                        heightInput.genderValue = Gender.WOMEN.value
                    }
                }
                // Fills the location only when neither a description nor a place id is present;
                // null profile fields become empty strings.
                if (isSelectLocationEmpty()) {
                    val placeId = user.placeId ?: ""
                    val displayText = user.placeMainText ?: ""
                    heightInput.location =
                        com.dorritor.circle.architecture.data.entities.Location(
                            placeId,
                            displayText,
                            false
                        )
                }
            }
            // Forwarded after the draft is updated, so observers of this event see the filled
            // fields.
            userProfileResult.value = event
        }
    }

    /**
     * A null location counts as empty.
     */
    private fun isSelectLocationEmpty(): Boolean {
        val description = heightInput.location?.description ?: ""
        val placeId = heightInput.location?.placeId ?: ""
        return description.isEmpty() && placeId.isEmpty()
    }

    /**
     * Builds parallel lists from one step below the minimum up to the maximum, inclusive. For
     * example, min 150, max 160 and step 5 give 145, 150, 155 and 160, and the first entry is then
     * turned into an empty slot.
     */
    private fun setupHeightDataSource() {
        heights.clear()
        heightPickerItems.clear()
        // `step` in a Kotlin progression throws on zero or negative values, so this guarantees at
        // least 1.
        val step = heightStep.coerceAtLeast(1)
        val startIndex = minHeight - step
        val lastHeight = maxHeight
        for (height in startIndex..lastHeight step step) {
            heights.add(Height(height))
            // A height that cannot be formatted is still added to heights but gets no picker item,
            // so the indices of the two lists match only when every height formats.
            val formattedHeight = DimensionUtils.formatHeight(height, measurementSystem, "") ?: continue
            heightPickerItems.add(LabelItem(height + 1, formattedHeight))
        }
        // The first entry stands for an empty selection
        heights[0].height = 0
        heightPickerItems[0].value = ""
    }

    abstract fun onEditFinished()

    /**
     * Returns the stored drag-message-shown flag unchanged.
     */
    fun isFirstLaunch(): Boolean {
        return preferenceStorage.getTipsDragMsgShown()
    }

    fun requestHeightChange(height: Int) {
        heightChangeTrigger.value = Event(height)
    }

    /**
     * Emits a false upload event and resets the drag-message flag; heightInput itself is left
     * unchanged.
     */
    fun clearStoredDraft() {
        uploadStateTrigger.value = Event(false)
        preferenceStorage.setShowedTipsDragMsg(false)
    }

    /**
     * Stores the caller's object itself, so later changes by the caller also change the draft.
     */
    fun updateHeightInput(uploadData: UploadData) {
        heightInput = uploadData
        publishHeightInput()
    }

    fun isCaptionFocusShown(): Boolean = hasCaptionFocusShown

    fun hasEditTipsData(): Boolean = ::editTipsTransferData.isInitialized

    fun publishHeightInput() {
        heightInputLiveData.value = heightInput
    }

    fun validateCaption() {
        // Only captions longer than 50 characters trigger the hide event; exactly 50 passes.
        if (heightInput.tipsTitle.toString().length <= 50) {
            return
        }
        hideCaptionTrigger.value = Event(Unit)
    }

    /**
     * Shows the progress indicator before requesting the profile, so it is visible while the use
     * case runs; nothing in this class hides it again.
     */
    fun startProgress() {
        setProgressBarVisibility(android.view.View.VISIBLE)
        userProfileTrigger.value = Event(Unit)
    }

    fun setUploadState(uploadState: Boolean) {
        this.uploadState = uploadState
    }

    fun isUploadState(): Boolean = uploadState

    fun hideCaptionFocus() {
        captionFocusTrigger.value = Event(Unit)
    }

    fun searchLocation(keyWord: String) {
        // URL-encodes the keyword as UTF-8 form data, so "new york" is sent as "new+york".
        locationSearchTrigger.value =
            SuggestLocationParams(keyword = URLEncoder.encode(keyWord, "UTF-8"))
    }

    fun clearLocation() {
        clearLocationTrigger.value = Event(Unit)
    }

    fun submitSuggestTitle(suggestTitle: String) {
        suggestTitleTrigger.value = Event(suggestTitle)
    }

    /**
     * Expects a View visibility constant such as VISIBLE or GONE.
     */
    fun setProgressBarVisibility(visibility: Int) {
        progressBarState.value = visibility
    }

    fun requestLocationSetting() {
        locationSettingTrigger.value = Event(Unit)
    }

    fun requestCurrentLocation() {
        currentLocationTrigger.value = Event(Unit)
    }
}
