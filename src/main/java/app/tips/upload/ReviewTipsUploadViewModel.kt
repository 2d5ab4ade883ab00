/*
 * Turns a finished review-tips edit into an upload request. onEditFinished marks the upload as
 * running and shows progress. If no upload item needs its image sent, it calls submitUpload at
 * once; otherwise it publishes an Event listing those images. submitUpload builds a
 * ReviewUploadBody from the inherited heightInput state and assigns it to uploadRequest, and
 * uploadResult runs uploadReviewTipsPostUseCase on each new request. ToggleEvents calls are
 * forwarded to the injected delegate.
 */
package app.tips.upload

import android.view.View
import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import app.feed.model.ImageOutfitBody
import app.feed.model.ReviewUploadBody
import app.imageupload.ImageUploadParams
import app.follow.UpdateUserProfileUseCase
import app.injection.tips2.HeightSettingViewModel
import app.outfit.GetCurrentLocationUseCase
import app.outfit.GetLocationSettingUseCase
import app.outfit.SearchHashtagUseCase
import app.outfit.SuggestLocationUseCase
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage as RenleriaPreferences
import app.usecase.GetCurrentUserProfileUseCase
import com.dorritor.circle.architecture.common.Event
import app.viewmodel.ToggleEvents
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.dorritor.circle.architecture.data.config.RemoteConfigDataManager
import com.dorritor.circle.data.model.DetectItem
import java.io.File

/**
 * Members of ToggleEvents that this class does not override go to postDataSyncDelegate through
 * Kotlin class delegation.
 */
class ReviewTipsUploadViewModel(
    analyticsHelper: AnalyticsHelper,
    preferenceStorage: RenleriaPreferences,
    remoteConfigDataManager: RemoteConfigDataManager,
    getLocationSettingUseCase: GetLocationSettingUseCase,
    getCurrentLocationUseCase: GetCurrentLocationUseCase,
    getSuggestLocationListUseCase: SuggestLocationUseCase,
    getCurrentUserProfileUseCase: GetCurrentUserProfileUseCase,
    searchHashTagUseCase: SearchHashtagUseCase,
    private val uploadReviewTipsPostUseCase: UpdateUserProfileUseCase,
    private val postDataSyncDelegate: ToggleEvents
) : HeightSettingViewModel(
        analyticsHelper,
        preferenceStorage,
        remoteConfigDataManager,
        getLocationSettingUseCase,
        getCurrentLocationUseCase,
        getSuggestLocationListUseCase,
        getCurrentUserProfileUseCase,
        searchHashTagUseCase
    ),
    ToggleEvents by postDataSyncDelegate {

    private val uploadRequest = MutableLiveData<ReviewUploadBody>()
    /**
     * switchMap calls execute again for every value assigned to uploadRequest, and it only does so
     * while uploadResult has an active observer.
     */
    val uploadResult = uploadRequest.switchMap { params ->
        uploadReviewTipsPostUseCase.execute(params)
    }
    private val uploadImages = MutableLiveData<Event<List<ImageUploadParams>>>()
    val uploadImagesLiveData: LiveData<Event<List<ImageUploadParams>>> get() = uploadImages

    /**
     * Decides whether upload indexes are assigned fresh or reused. It is cleared after the first
     * onEditFinished call, even when that call had no images and went straight to submitUpload.
     */
    private var firstUpload = true

    override fun onEditFinished() {

        setUploadState(true)
        setProgressBarVisibility(View.VISIBLE)

        // Only items whose uploadState is 0 or 2 are sent again; items in any other state are left
        // out of the event.
        val uploadingImages = heightInput.uploadItems
            .filter { it.uploadState == 0 || it.uploadState == 2 }

        if (uploadingImages.isEmpty()) {
            submitUpload()
        } else {
            // On the first call each item's index is its position in the filtered list, and that
            // index is saved on the item. Later calls reuse the saved index. For example, if the
            // states are [1, 0, 2], the first call indexes the second and third items as 0 and 1.
            // A retry where only the third item is in state 2 sends index 1 again, not 0.
            uploadImages.value = Event(uploadingImages.mapIndexed { i, uploadItemData ->
                if (firstUpload) {
                    uploadItemData.apply { uploadIndex = i }

                    ImageUploadParams(
                        File(uploadItemData.galleryImage.bitmapFilePath.toString()),
                        3,
                        i
                    )
                } else {
                    ImageUploadParams(
                        File(uploadItemData.galleryImage.bitmapFilePath.toString()),
                        3,
                        uploadItemData.uploadIndex
                    )
                }
            })
        }
        firstUpload = false
    }

    /**
     * Drops null values so the map can keep its non-null Any value type; a null value leaves the
     * key absent.
     */
    private fun MutableMap<String, Any>.putIfNotNull(key: String, value: Any?) {
        value?.let {
            put(key, value)
        }
    }

    /**
     * Adds one ImageOutfitBody for each upload item, even when it has no selected results, in
     * which case its list is empty. Every item must already have sourceImageFileName set, because
     * the !! throws a NullPointerException otherwise.
     */
    fun submitUpload() {
        val ootdUploadData = ArrayList<ImageOutfitBody>()
        heightInput.uploadItems.forEach { uploadItemData ->
            val itemList = ArrayList<Map<String, Any>>()
            uploadItemData.taggedItems.filterNotNull().forEach { detectItem ->
                val brandId = detectItem.isBrandMstId
                val box = detectItem.box

                // Only selected results become entries. The brand id and box come from the tagged
                // item, so all of its results share them.
                detectItem.results.forEach { detectObject: DetectItem ->
                    if (detectObject.isSelected) {
                        itemList.add(
                            mutableMapOf<String, Any>().apply {
                                val itemSearchValueMap = detectObject.valueMap

                                // Closet items send their id; other items with a manual color send full details,
                                // the rest send the detected image name.
                                if (detectObject.idMyCloset != 0 && detectObject.manualColorCode.isNullOrEmpty() && detectObject.valueMap?.manualColorCode.isNullOrEmpty()) {
                                    putIfNotNull("brand_mst_id", brandId)
                                    putIfNotNull("product_name", itemSearchValueMap?.title?.trim())
                                    putIfNotNull("brand_name", detectObject.brandName)
                                    putIfNotNull("object_box", box)
                                    putIfNotNull("id_my_closet", detectObject.idMyCloset)
                                    putIfNotNull("size", detectObject.size?.trim())
                                } else if (detectObject.idMyCloset != 0) {
                                    putIfNotNull("brand_mst_id", brandId)
                                    putIfNotNull("product_name", itemSearchValueMap?.title?.trim())
                                    putIfNotNull("brand_name", detectObject.brandName)
                                    putIfNotNull("object_box", box)
                                    putIfNotNull("id_my_closet", detectObject.idMyCloset)
                                } else if (!(detectObject.manualColorCode.isNullOrEmpty() && detectObject.valueMap?.manualColorCode.isNullOrEmpty())) {
                                    putIfNotNull("brand_mst_id", brandId)
                                    putIfNotNull("product_name", itemSearchValueMap?.title?.trim())
                                    putIfNotNull("brand_name", detectObject.brandName)
                                    putIfNotNull("object_box", box)
                                    putIfNotNull("size", detectObject.size?.trim())

                                    putIfNotNull("gender", itemSearchValueMap?.gender)
                                    putIfNotNull(
                                        "manual_color_code",
                                        detectObject.manualColorCode ?: detectObject.valueMap?.manualColorCode
                                    )
                                    putIfNotNull(
                                        "source_image_file_name",
                                        itemSearchValueMap?.sourceImageFileName
                                    )

                                    // Uses the result's categories when that list is non-empty.
                                    // Otherwise it sends a one-element list holding the valueMap
                                    // category if that is non-empty, or omits the key.
                                    putIfNotNull(
                                        "categories",
                                        if (detectObject.categories.isNullOrEmpty() == false) {
                                            detectObject.categories!!.map { it }
                                        } else {
                                            itemSearchValueMap?.category?.takeIf { it.isNotEmpty() }
                                                ?.let { listOf(itemSearchValueMap?.category) }
                                        }
                                    )
                                } else {
                                    putIfNotNull("brand_mst_id", brandId)
                                    putIfNotNull("product_name", itemSearchValueMap?.title?.trim())
                                    putIfNotNull("brand_name", detectObject.brandName)
                                    putIfNotNull("object_box", box)
                                    putIfNotNull("im_name", detectObject.imageName)
                                    putIfNotNull("size", detectObject.size?.trim())
                                }
                            }
                        )
                    }
                }
            }

            ootdUploadData.add(
                ImageOutfitBody(
                    source_image_file_name = uploadItemData.sourceImageFileName!!,
                    result = itemList
                )
            )
        }

        // A blank place id or name is sent as null. Any other value is sent untrimmed, exactly as
        // stored.
        val placeId = heightInput.place.placeId.orEmpty()
        val placeName = heightInput.place.placeMainText.orEmpty()

        // Assigning a value here starts the use case through the switchMap.
        // MutableLiveData.setValue must run on the main thread. A null title throws a
        // NullPointerException, and tryingState comes from the inherited isCaptionFocusShown.
        uploadRequest.value = ReviewUploadBody(
            title = heightInput.title!!.trim(),
            caption = heightInput.caption?.trim(),
            placeId = if (placeId.isBlank()) null else heightInput.place.placeId,
            placeName = if (placeName.isBlank()) null else heightInput.place.placeMainText,
            styleGender = heightInput.styleGender,
            height = heightInput.height,
            tryingState = isCaptionFocusShown,
            tips = ootdUploadData
        )
    }
}
