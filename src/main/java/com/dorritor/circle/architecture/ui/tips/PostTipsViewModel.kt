package com.dorritor.circle.architecture.ui.tips

import androidx.lifecycle.ViewModel

import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage
import com.dorritor.circle.data.model.GalleryImage

import javax.inject.Inject

class PostTipsViewModel @Inject constructor(
    private val preferenceStorage: SharedPreferenceStorage
) : ViewModel() {

    // Upload tips data information
    var uploadData: UploadData? = null

    // Title of the tips being uploaded
    var uploadTipTitle: String? = null

    // Check if post tips is opened from a scheme
    var isOpenFromScheme: Boolean = false

    private var bitmap: PlaceHolderBitmap? = null


    private val galleryImageList = mutableListOf<GalleryImage>()

    val isPostTipsOpen: Boolean get() = preferenceStorage.isPostTipsOpen

    /**
     * Update the upload item data list of the current upload data
     * @param uploadItemDataList: List of UploadItemData
     */
    fun updateItemDataList(uploadItemDataList: List<UploadItemData>) {
        // Throws if uploadData has not been set before this call.
        uploadData!!.postUploadItemDataList = uploadItemDataList
    }

    /**
     * Pass edit tips title
     */
    fun updateItemDataTitle(uploadTipTitle: String?) {
        // Throws if uploadData has not been set before this call.
        uploadData!!.tipsTitle = uploadTipTitle
    }

    /**
     * Save Image list
     */
    fun saveImageList(list: List<GalleryImage>) {
        // Clearing first replaces the list rather than appending, so duplicates never build up.
        galleryImageList.clear()
        galleryImageList.addAll(list)
    }

    /**
     * Get a copy of the saved image list
     */
    fun getGalleryImageList(): List<GalleryImage> {
        // Returns a snapshot so later saves do not change lists already handed out.
        return galleryImageList.toList()
    }

    /**
     * Save Place Holder bitmap with image id to re-use image data
     * @param cacheBitmap bitmap to cache
     */
    fun savePlaceHolderBitmap(cacheBitmap: PlaceHolderBitmap) {
        // Only one placeholder is kept; a new save replaces the old one.
        bitmap = cacheBitmap
    }

    /**
     * Get Place holder bitmap, only if it is not recycled and belongs to the first saved image
     */
    fun getPlaceHolderBitmap(): PlaceHolderBitmap? {
        // A placeholder with a null bitmap still passes the recycle check; the id must match the
        // first saved image.
        return if ((bitmap != null && bitmap?.bitmap?.isRecycled != true) && (galleryImageList.isNotEmpty() && bitmap?.id == galleryImageList[0].id)) {
            bitmap
        } else
            null
    }
}
