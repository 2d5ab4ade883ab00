/*
 * Runs the review step of an outfit upload. It fills empty parts of the shared outfitScreenState
 * from the user's profile, turns that state into an UpdateOutfitBody for upload, and saves or
 * deletes drafts. Each action sets a private trigger LiveData, and a switchMap on that trigger
 * runs a use case, so a result reaches the screen only through the matching public LiveData while
 * that LiveData is observed. Profile loading starts in loadUserProfile and the upload starts in
 * updateGalroLio. Saving a draft needs draft to be set first. ToggleEvents calls go to the
 * injected postDataSyncDelegate.
 */
package app.outfit.review

import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import android.view.View
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.extensions.OutfitStateSerializer
import app.extensions.extractUserIdFromJwt
import app.feed.model.HeightRangeUtils
import com.dorritor.circle.architecture.domain.usecases.post.DeleteDraftByUuidUseCase
import app.outfit.GetCurrentLocationUseCase
import app.outfit.GetLocationSettingUseCase
import com.dorritor.circle.architecture.domain.usecases.post.UploadOutfitUseCase
import com.dorritor.circle.architecture.domain.usecases.post.GetShowedTutorialTipUseCase
import com.dorritor.circle.architecture.domain.usecases.post.InsertDraftUseCase
import com.dorritor.circle.architecture.domain.usecases.post.SearchHashTagUseCase
import com.dorritor.circle.architecture.domain.usecases.post.PutShowedTutorialTipUseCase
import com.dorritor.circle.architecture.domain.usecases.post.GetSuggestLocationListUseCase
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.SuccessResource as Success
import app.viewmodel.ToggleEvents
import com.dorritor.circle.architecture.data.config.RemoteConfigDataManager
import com.dorritor.circle.architecture.data.db.entities.Draft
import com.dorritor.circle.architecture.data.entities.Location
import com.dorritor.circle.architecture.ui.post.upload.review.base.BaseOutfitUploadReviewViewModel
import com.dorritor.circle.architecture.ui.post.upload.review.base.SuggestHashTag
import com.dorritor.circle.data.model.DetectInformationItem
import com.dorritor.circle.data.model.Gender
import com.dorritor.circle.data.model.SimilarDetection
import com.dorritor.circle.data.model.User
import com.dorritor.circle.data.source.remote.request.UpdateOutfitBody
import org.threeten.bp.Instant
import com.dorritor.circle.architecture.domain.usecases.user.GetCurrentUserProfile
import ui.common.HashTagStore

class BrilaVelViewModel(
    analyticsHelper: AnalyticsHelper,
    preferenceStorage: PreferenceStorage,
    remoteConfigDataManager: RemoteConfigDataManager,
    getLocationSettingUseCase: GetLocationSettingUseCase,
    getCurrentLocationUseCase: GetCurrentLocationUseCase,
    getSuggestLocationListUseCase: GetSuggestLocationListUseCase,
    getCurrentUserProfileUseCase: GetCurrentUserProfile,
    insertDraftUseCase: InsertDraftUseCase,
    getShowedTutorialTipUseCase: GetShowedTutorialTipUseCase,
    putShowedTutorialTipUseCase: PutShowedTutorialTipUseCase,
    uploadOutfitUsaCase: UploadOutfitUseCase,
    deleteDraftByUuidUseCase: DeleteDraftByUuidUseCase,
    postDataSyncDelegate: ToggleEvents,
    searchHashTagUseCase: SearchHashTagUseCase
) : BaseOutfitUploadReviewViewModel(analyticsHelper,
    preferenceStorage,
    remoteConfigDataManager,
    getLocationSettingUseCase,
    getCurrentLocationUseCase,
    getSuggestLocationListUseCase,
    searchHashTagUseCase
), ToggleEvents by postDataSyncDelegate {

    /**
     * The constructor's use cases are kept here as private properties, because the triggers and
     * init blocks below call them after construction.
     */
    private val currentUserProfileUseCase = getCurrentUserProfileUseCase
    private val insertDraftUseCase = insertDraftUseCase
    private val showedTutorialTipUseCase = getShowedTutorialTipUseCase
    private val putShowedTutorialTipUseCase = putShowedTutorialTipUseCase
    private val uploadOutfitUseCase = uploadOutfitUsaCase
    private val deleteDraftUseCase = deleteDraftByUuidUseCase
    /**
     * Sent as the publish flag of every UpdateOutfitBody. It stays false until setPublishReady
     * changes it.
     */
    private var publishReady: Boolean = false

    /**
     * Observers receive each profile load result here after the init block has used it to fill the
     * screen state.
     */
    val userProfileResult
        get() = userProfileLiveData

    private val userProfileTrigger = MutableLiveData<Event<Unit>>()

    private val userProfileLiveData = MediatorLiveData<Event<Resource<User>>>()

    init {
        // Event(Unit) from loadUserProfile fires this chain. switchMap runs the profile use case
        // again for each new event and drops the earlier source, and map wraps each result so it
        // can be consumed once.
        val profileSource =
            userProfileTrigger.switchMap { currentUserProfileUseCase(Unit) }.map { Event(it) }

        // Prefill height, gender and location from the user's profile where none is set yet
        userProfileLiveData.addSource(profileSource) { event ->
            if (event.peekContent() is Success) {
                (event.peekContent() as Success<User>).data?.let { user ->
                    val minMaxRange = (minDisplayHeight..maxDisplayHeight)
                    // Height is copied only when the profile height falls inside the displayable
                    // range and the state's height is still below that range, meaning nothing has
                    // been set yet. With a range of 140..200, a profile height of 170 replaces a
                    // state height of 0, but a state height of 165 is kept.
                    if (user.height in minMaxRange && outfitScreenState.heightValue < minDisplayHeight) {
                        outfitScreenState.heightValue = user.height ?: HeightRangeUtils.defaultMinForSystem(measurementSystem)
                    }

                    // A negative genderValue means no gender has been chosen. A profile gender
                    // that is neither MEN nor WOMEN falls back to WOMEN, so the state always ends
                    // with one of those two values.
                    if (outfitScreenState.genderValue < 0) {
                        when (user.gender) {
                            Gender.MEN.value -> outfitScreenState.genderValue = user.gender
                            Gender.WOMEN.value -> outfitScreenState.genderValue = user.gender
                            else -> {
                                outfitScreenState.genderValue = Gender.WOMEN.value
                            }
                        }
                    }

                    // The profile's place fills the location only when none is selected yet. When
                    // sourceType is 3 the description is left empty, but placeId is still copied.
                    if (isSelectLocationEmpty()) {
                        outfitScreenState.location = Location(
                            placeId = user.placeId ?: "",
                            description = if (outfitScreenState.sourceType == 3)
                                ""
                            else
                                user.placeMainText ?: "",
                            false
                        )
                    }
                }
            }
            // The event is passed on for every result, not only for Success, and only after the
            // prefill step, so observers already see the updated state.
            userProfileLiveData.setValue(event)
        }

        // Each pair pushed into _showTutorialView asks whether the tip has already been shown. The
        // pair is passed on only when that answer is Success with data false. Any other answer,
        // including a loading or error result, maps to null.
        showTutorialView.addSource(_showTutorialView.switchMap { pair ->
            showedTutorialTipUseCase(Unit).map {
                when (it) {
                    is Success -> {
                        if (it.data == false) pair
                        else null
                    }
                    else -> null
                }
            }
        }) { pair ->
            if (pair != null) {
                showTutorialView.setValue(pair)

                // Storing true right after the tip is emitted means later checks return true, so
                // the tip appears at most once.
                putShowedTutorialTipUseCase.execute(true)
            }
        }

        // The hashtag suggestion list is reset each time the ViewModel is created.
        initSuggestHashTags()
    }

    /**
     * The value is read only when updateGalroLio builds the body, so it must be set before that
     * call.
     */
    fun setPublishReady(readyState: Boolean) {
        publishReady = readyState
    }

    private val insertDraftTrigger = MutableLiveData<Draft?>()

    /**
     * The !! relies on saveDraft, the only place in this class that sets this trigger, passing a
     * non-null draft. Each result is wrapped in an Event, while the upload and delete results
     * below are exposed unwrapped.
     */
    val insertDraftResult = insertDraftTrigger.switchMap { insertDraftUseCase(it!!) }.map { Event(it) }

    private val updateOutfitTrigger = MutableLiveData<UpdateOutfitBody?>()

    /**
     * An upload starts each time updateGalroLio sets a new body, as long as this LiveData has an
     * active observer.
     */
    val updateOutfitResult = updateOutfitTrigger.switchMap { uploadOutfitUseCase(it!!) }

    private val deleteDraftTrigger = MutableLiveData<Draft?>()

    val deleteDraftAction = deleteDraftTrigger.switchMap { deleteDraftUseCase(it!!) }

    /**
     * saveDraft does nothing while this is null, so the screen must assign the draft being edited.
     */
    var draft: Draft? = null

    /**
     * The list always starts with a bare "#" at index 0. The stored tag is added at index 1 only
     * when it is non-empty, so a stored "summer" gives "#" and "#summer".
     */
    private fun initSuggestHashTags() {
        suggestHashTagList.clear()
        suggestHashTagList.add(SuggestHashTag("#", 0))

        val hashTag = HashTagStore.hashTag
        if (!hashTag.isNullOrEmpty())
            suggestHashTagList.add(SuggestHashTag("#" + hashTag, 1))
    }

    private fun buildDetectInformation(): ArrayList<DetectInformationItem> {
        val detectInformation = ArrayList<DetectInformationItem>()
        // This is declared outside the loop, so a name found for one tagged item still applies to
        // the following items.
        var selectedImageName: String? = ""

        for (objectItem in outfitScreenState.taggedItems) {
            // Only the last result of a tagged item counts as the user's pick. If that result is
            // selected, its image name is kept so it can be left out of the similar list.
            if (objectItem.results.isNotEmpty() && objectItem.results[objectItem.results.size - 1].isSelected) {
                selectedImageName = objectItem.results[objectItem.results.size - 1].imageName ?: ""
            }
            val similarList = ArrayList<SimilarDetection>()

            // Similar detections are the results that were detected rather than entered manually,
            // are not the picked image, and have no manual color code either on the result or in
            // its valueMap. While no name has been picked, only the manual and color filters
            // apply.
            objectItem.results.filter { !it.isManual && (selectedImageName == "" || it.imageName != selectedImageName) }.filter {
                it.manualColorCode.isNullOrEmpty() && it.valueMap?.manualColorCode.isNullOrEmpty()
            }.forEach { item ->
                similarList.add(
                    SimilarDetection(
                        imageName = item.imageName ?: "",
                        scrore = item.score
                    )
                )
            }
            // Items with an empty type are skipped. A null type still passes this check and is
            // sent as an empty string.
            if (objectItem.type != "") {
                detectInformation.add(
                    DetectInformationItem(objectItem.type ?: "", similarList)
                )
            }
        }
        return detectInformation
    }

    /**
     * Builds one map for each selected result of each tagged item, then starts the upload by
     * setting the update trigger. The progress bar is shown here, and this method does not hide
     * it.
     */
    override fun updateGalroLio() {
        isUploadState = true
        setProgressBarVisibility(View.VISIBLE)
        val taggedItems = ArrayList<Map<String, Any?>>()
        outfitScreenState.taggedItems.toList().forEach { tag ->
            val brandId = tag.isBrandMstId
            val detectBox = tag.box
            tag.results.filter { it.isSelected }.forEach { selectItem ->
                val mapItem = mutableMapOf<String, Any?>()
                val valueMap = selectItem.valueMap
                // An idMyCloset of 0 marks a pick that did not come from the user's closet. The
                // four branches below choose which keys the server receives.
                if (selectItem.idMyCloset == 0) { //Not select from user's closet
                    // A result without a manual color code on the result or in its valueMap sends
                    // its image name and size. The manual branch instead sends gender, color,
                    // source image file name and categories.
                    if (selectItem.manualColorCode.isNullOrEmpty() && selectItem.valueMap?.manualColorCode.isNullOrEmpty()) {
                        mapItem.putIfNotNull("brand_mst_id", brandId)
                        mapItem.putIfNotNull("product_name", valueMap?.title?.trim())
                        mapItem.putIfNotNull(
                            "brand_name", selectItem.brandName
                        )
                        //Bounding box
                        mapItem.putIfNotNull("object_box", detectBox)
                        mapItem.putIfNotNull("im_name", selectItem.imageName)
                        mapItem.putIfNotNull("size", if (!selectItem.size.isNullOrEmpty()) selectItem.size!!.trim() else null)
                    } else {
                        // Item with a manual color code
                        mapItem.putIfNotNull("brand_mst_id", brandId)
                        mapItem.putIfNotNull("product_name", valueMap?.title?.trim())
                        mapItem.putIfNotNull(
                            "brand_name", selectItem.brandName
                        )
                        //Bounding box
                        mapItem.putIfNotNull("object_box", detectBox)
                        mapItem.putIfNotNull("size", if (!selectItem.size.isNullOrEmpty()) selectItem.size!!.trim() else null)
                        mapItem.putIfNotNull("gender", valueMap?.gender)
                        mapItem.putIfNotNull(
                            "manual_color_code",
                            selectItem.manualColorCode ?: selectItem.valueMap?.manualColorCode
                        )
                        mapItem.putIfNotNull("source_image_file_name", valueMap?.sourceImageFileName)

                        // The result's own categories take priority. When they are empty, the
                        // single valueMap category is used, and when that is also empty the
                        // categories key is left out.
                        val category: Collection<String?>? =
                            if (selectItem.categories.isNullOrEmpty()) {
                                if (valueMap?.category.isNullOrEmpty()) {
                                    null
                                } else {
                                    listOf(valueMap?.category)
                                }
                            } else {
                                selectItem.categories!!.map { it as String? }
                            }
                        mapItem.putIfNotNull("categories", category)
                    }
                } else { //Select item from user's closet
                    // A closet pick always carries id_my_closet. Image name and size are added
                    // only when the pick has no manual color code.
                    if (selectItem.manualColorCode.isNullOrEmpty() && selectItem.valueMap?.manualColorCode.isNullOrEmpty()) {
                        mapItem.putIfNotNull("brand_mst_id", brandId)
                        mapItem.putIfNotNull("product_name", valueMap?.title?.trim())
                        mapItem.putIfNotNull(
                            "brand_name", selectItem.brandName
                        )
                        //Bounding box
                        mapItem.putIfNotNull("object_box", detectBox)
                        mapItem.putIfNotNull("id_my_closet", selectItem.idMyCloset)
                        mapItem.putIfNotNull("im_name", selectItem.imageName)
                        mapItem.putIfNotNull("size", if (!selectItem.size.isNullOrEmpty()) selectItem.size!!.trim() else null)
                    } else {
                        mapItem.putIfNotNull("brand_mst_id", brandId)
                        mapItem.putIfNotNull("product_name", valueMap?.title?.trim())
                        mapItem.putIfNotNull(
                            "brand_name", selectItem.brandName
                        )
                        //Bounding box
                        mapItem.putIfNotNull("object_box", detectBox)
                        mapItem.putIfNotNull("id_my_closet", selectItem.idMyCloset)
                    }
                }
                taggedItems.add(mapItem)
            }
        }

        // A blank placeId or description is sent as null instead of an empty or whitespace-only
        // string.
        val placeId = outfitScreenState.location?.placeId ?: ""
        val description = outfitScreenState.location?.description ?: ""
        val encodedLocation = if (placeId.isBlank()) null else outfitScreenState.location?.placeId
        val encodedLocationName = if (description.isBlank()) null else outfitScreenState.location?.description

        val body = UpdateOutfitBody(
            outfitScreenState.caption!!.take(5000),
            outfitScreenState.genderValue,
            outfitScreenState.sourceImageFileName ?: "",
            outfitScreenState.heightValue,
            encodedLocation,
            encodedLocationName,
            taggedItems,
            getListHashTag(caption = outfitScreenState.caption!!),
            publishReady,
            buildDetectInformation()
        )
        updateOutfitTrigger.setValue(body)
    }

    /**
     * The whole screen state is serialized into the draft, so a reopened draft can restore every
     * field, not only the caption.
     */
    fun saveDraft() {
        val outfitScreenStateJson = OutfitStateSerializer.serialize(outfitScreenState)
        // When draft is null, nothing is updated and nothing is posted.
        draft?.let {
            it.caption = outfitScreenState.caption
            // Update time in epoch milliseconds from Instant.toEpochMilli().
            it.updateTime = Instant.now().toEpochMilli()
            it.outfitScreenState = outfitScreenStateJson
            it.userId = userId
            // Setting the trigger makes insertDraftResult save the draft while that LiveData is
            // observed.
            insertDraftTrigger.setValue(it)
        }
    }

    /**
     * The user id is read again from the current token on every access, so it follows the
     * signed-in account.
     */
    private val userId: String
        get() = preferenceStorage.currentUserToken.extractUserIdFromJwt().toString()

    fun loadUserProfile() {
        setProgressBarVisibility(View.VISIBLE)
        // A new Event object is created on each call, so calling again still triggers a fresh
        // profile request.
        userProfileTrigger.setValue(Event(Unit))
    }

    /**
     * Null values are left out, so the request maps contain only the keys that have values.
     */
    private fun MutableMap<String, Any?>.putIfNotNull(key: String, value: Any?) {
        if (value != null) this[key] = value
    }

    /**
     * Only sets the stored flag. Whoever reads showDraftRedDot decides what it shows.
     */
    fun showDraftRedDot() {
        preferenceStorage.showDraftRedDot = true
    }

    fun deleteDraft(draft: Draft) {
        // The delete runs through deleteDraftAction and only while that LiveData is observed.
        deleteDraftTrigger.setValue(draft)
    }
}
