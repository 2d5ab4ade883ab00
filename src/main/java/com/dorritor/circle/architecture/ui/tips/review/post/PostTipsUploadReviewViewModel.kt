/*
 * Drives the submit step of the post-tips review screen, on top of the shared tips-review base
 * class. updateTipsDetail checks userHeightData for items whose images are not yet uploaded and
 * emits their upload parameters; when none remain it goes straight to uploadTips. uploadTips turns
 * every item and its selected tag results into request bodies and sets the final
 * PostUploadReviewTipsBody, which switchMap hands to the upload use case. State shared across
 * calls is userHeightData from the base class, the uploadIndex stored on each item, and
 * isFirstUploadImage. PostDataSyncDelegate is implemented by delegating to the injected instance.
 */
package com.dorritor.circle.architecture.ui.tips.review.post

import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap

import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.data.config.RemoteConfigDataManager
import com.dorritor.circle.architecture.data.entities.ImageOutfitBody
import com.dorritor.circle.architecture.data.entities.PostUploadReviewTipsBody
import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage
import com.dorritor.circle.architecture.data.share.PostDataSyncDelegate
import com.dorritor.circle.architecture.domain.usecases.post.GetCurrentLocationUseCase
import com.dorritor.circle.architecture.domain.usecases.post.GetLocationSettingUseCase
import com.dorritor.circle.architecture.domain.usecases.post.GetSuggestLocationListUseCase
import com.dorritor.circle.architecture.domain.usecases.post.SearchHashTagUseCase
import com.dorritor.circle.architecture.domain.usecases.post.tips.ImageUploadParams
import com.dorritor.circle.architecture.domain.usecases.post.tips.UploadReviewTipsPostUseCase
import com.dorritor.circle.architecture.domain.usecases.user.GetCurrentUserProfile
import com.dorritor.circle.architecture.ui.tips.review.base.BaseTipsUploadReviewViewModel

import java.io.File

import javax.inject.Inject

class PostTipsUploadReviewViewModel @Inject constructor(
        analyticsHelper: AnalyticsHelper,
        preferenceStorage: SharedPreferenceStorage,
        remoteConfigDataManager: RemoteConfigDataManager,
        getLocationSettingUseCase: GetLocationSettingUseCase,
        getCurrentLocationUseCase: GetCurrentLocationUseCase,
        getSuggestLocationListUseCase: GetSuggestLocationListUseCase,
        getCurrentUserProfileUseCase: GetCurrentUserProfile,
        searchHashTagUseCase: SearchHashTagUseCase,
        private val uploadReviewTipsPostUseCase: UploadReviewTipsPostUseCase,
        postDataSyncDelegate: PostDataSyncDelegate
) : BaseTipsUploadReviewViewModel(
        analyticsHelper,
        preferenceStorage,
        remoteConfigDataManager,
        getLocationSettingUseCase,
        getCurrentLocationUseCase,
        getSuggestLocationListUseCase,
        getCurrentUserProfileUseCase,
        searchHashTagUseCase
), PostDataSyncDelegate by postDataSyncDelegate {
    /**
     * True until the first updateTipsDetail call finishes, and decides whether upload indices are
     * assigned or reused. It turns false after that call even when nothing needed uploading.
     */
    private var isFirstUploadImage: Boolean = true

    /**
     * Each body set here makes switchMap call the upload use case and follow its result LiveData,
     * dropping the previous one. Nothing is sent until uploadTips sets a value.
     */
    private val _updateTipsAction = MutableLiveData<PostUploadReviewTipsBody>()
    val updateTipsAction: LiveData<Resource<Boolean>> = _updateTipsAction.switchMap { data ->
        uploadReviewTipsPostUseCase(data)
    }

    private val _uploadImageAction = MutableLiveData<Event<List<ImageUploadParams>>>()
    val uploadImageAction: LiveData<Event<List<ImageUploadParams>>> = _uploadImageAction

    /**
     * Shows the progress bar, then either posts the tips directly or emits image upload
     * parameters. It does not post the tips in the upload case here.
     */
    fun updateTipsDetail() {
        setProgressBarVisibility(View.VISIBLE)
        // Items in upload state 0 or 2 still need their image uploaded; if none, post the tips directly
        val tmpImageArray = userHeightData.postUploadItemDataList.filter { it.uploadState == 0 || it.uploadState == 2 }
        if (tmpImageArray.isEmpty()) {
            uploadTips()
        } else {
            _uploadImageAction.value = Event(tmpImageArray.mapIndexed { index, data ->
                if (isFirstUploadImage) {
                    // Worked example: items in states 0, 1, 2 filter to two entries, and the first
                    // call stores uploadIndex 0 and 1 on them. If a later call finds only the
                    // second still in state 0 or 2, it sends the stored index 1 rather than its
                    // new position 0.
                    data.uploadIndex = index
                    ImageUploadParams(
                            imageFile = File(data.galleryImage.bitmapFilePath.toString()),
                            imageType = 3,
                            currentIndex = index
                    )
                } else {
                    ImageUploadParams(
                            imageFile = File(data.galleryImage.bitmapFilePath.toString()),
                            imageType = 3,
                            currentIndex = data.uploadIndex
                    )
                }
            })

        }
        isFirstUploadImage = false
    }

    /**
     * Builds one ImageOutfitBody per item in postUploadItemDataList, in list order, from its
     * selected tag results, then wraps them with title, caption, location, gender and height into
     * the request body.
     */
    override fun uploadTips() {
        val outfitArraySending = mutableListOf<ImageOutfitBody>()
        userHeightData.postUploadItemDataList.forEach {
            val taggedItemArraySending = mutableListOf<Map<String, Any?>>()
            // Loops over a copy of taggedItems, so it walks a snapshot of the list.
            it.taggedItems.toMutableList().forEach { taggedItem ->
                val brandMstId = taggedItem.isBrandMstId
                val box = taggedItem.box
                taggedItem.results.forEach { itemSearchValueMap ->
                    if (itemSearchValueMap.isSelected) {
                        val sendingObject = mutableMapOf<String, Any?>()
                        val valueMap = itemSearchValueMap.valueMap

                        with(itemSearchValueMap) {
                            // The map takes one of four shapes from two tests: whether idMyCloset
                            // is 0, and whether the result or its valueMap has a non-empty manual
                            // color code.
                            if (idMyCloset == 0) {
                                // With no color code, only this branch sends im_name, alongside
                                // the basic brand, product, box and size fields.
                                if (manualColorCode.isNullOrEmpty() && itemSearchValueMap.valueMap?.manualColorCode.isNullOrEmpty()) {
                                    setDetectionItemValueToMap(sendingObject, "brand_mst_id", brandMstId)
                                    setDetectionItemValueToMap(sendingObject, "product_name", valueMap?.title?.trim())
                                    setDetectionItemValueToMap(sendingObject, "brand_name", brandName)
                                    setDetectionItemValueToMap(sendingObject, "object_box", box)
                                    setDetectionItemValueToMap(sendingObject, "im_name", imageName)
                                    // Size is dropped when null or empty and otherwise trimmed, so
                                    // "M " is sent as "M".
                                    setDetectionItemValueToMap(sendingObject, "size", size?.takeIf { it.isNotEmpty() }?.trim())
                                } else {
                                    setDetectionItemValueToMap(sendingObject, "brand_mst_id", brandMstId)
                                    setDetectionItemValueToMap(sendingObject, "product_name", valueMap?.title?.trim())
                                    setDetectionItemValueToMap(sendingObject, "brand_name", brandName)
                                    setDetectionItemValueToMap(sendingObject, "object_box", box)
                                    setDetectionItemValueToMap(sendingObject, "size", size?.takeIf { it.isNotEmpty() }?.trim())
                                    setDetectionItemValueToMap(sendingObject, "gender", valueMap?.gender)
                                    // The result's own code wins, and the valueMap code is used
                                    // only when the result's is null.
                                    setDetectionItemValueToMap(sendingObject, "manual_color_code", manualColorCode ?: itemSearchValueMap.valueMap?.manualColorCode)
                                    setDetectionItemValueToMap(sendingObject, "source_image_file_name", valueMap?.sourceImageFileName)
                                    // Categories come from the result's own list if non-empty.
                                    // Otherwise valueMap.category is wrapped as one element, so
                                    // "tops" becomes ["tops"]. With neither, the key is left out.
                                    setDetectionItemValueToMap(sendingObject, "categories", categories?.takeIf { it.isNotEmpty() }?.toList() ?: valueMap?.category?.takeIf { it.isNotEmpty() }?.let { listOf(it) })
                                }
                            } else {
                                // Closet items always send id_my_closet. With a color code they
                                // send only the five basic fields, without size or color.
                                if (manualColorCode.isNullOrEmpty() && itemSearchValueMap.valueMap?.manualColorCode.isNullOrEmpty()) {
                                    setDetectionItemValueToMap(sendingObject, "brand_mst_id", brandMstId)
                                    setDetectionItemValueToMap(sendingObject, "product_name", valueMap?.title?.trim())
                                    setDetectionItemValueToMap(sendingObject, "brand_name", brandName)
                                    setDetectionItemValueToMap(sendingObject, "object_box", box)
                                    setDetectionItemValueToMap(sendingObject, "id_my_closet", idMyCloset)
                                    setDetectionItemValueToMap(sendingObject, "size", size?.takeIf { it.isNotEmpty() }?.trim())
                                } else {
                                    setDetectionItemValueToMap(sendingObject, "brand_mst_id", brandMstId)
                                    setDetectionItemValueToMap(sendingObject, "product_name", valueMap?.title?.trim())
                                    setDetectionItemValueToMap(sendingObject, "brand_name", brandName)
                                    setDetectionItemValueToMap(sendingObject, "object_box", box)
                                    setDetectionItemValueToMap(sendingObject, "id_my_closet", idMyCloset)
                                }
                            }
                        }
                        taggedItemArraySending.add(sendingObject)
                    }
                }
            }
            // sourceImageFileName must be set on every item by now, or the !! throws.
            outfitArraySending.add(
                    ImageOutfitBody(
                            sourceImageFileName = it.sourceImageFileName!!,
                            detectionItems = taggedItemArraySending

                    )
            )
        }

        // A null place id becomes "" and a blank one such as "  " fails isBlank, so either way
        // placeId is sent as null, and likewise for the description.
        val locationId: String = userHeightData.location.placeId ?: ""
        val locationName: String = userHeightData.location.description ?: ""

        _updateTipsAction.value = PostUploadReviewTipsBody(
                title = userHeightData.tipsTitle!!.trim(),
                caption = userHeightData.tipsCaption?.trim(),
                placeId = if (locationId.isBlank()) null else userHeightData.location.placeId,
                placeMainText = if (locationName.isBlank()) null else userHeightData.location.description,
                styleGender = userHeightData.genderValue,
                height = userHeightData.heightValue,
                isPrivate = isEditMode,
                imagesList = outfitArraySending
        )
    }

    /**
     * Writes the value only when it is non-null, so a missing field is left out of the map, not
     * sent as null.
     */
    private fun setDetectionItemValueToMap(map: MutableMap<String, Any?>, param: String, value: Any?) {
        value?.apply {
            map[param] = this
        }
    }
}
