/*
 * Keeps upload-screen state in a ViewModel: a private copy of the gallery images, a cached
 * placeholder bitmap tied to the first image, an uploading flag, a caption and the draft
 * uploadData. Both setters at the end need uploadData to be assigned first, or they throw a
 * NullPointerException.
 */
package app.upload

import androidx.lifecycle.ViewModel
import com.dorritor.circle.architecture.ui.tips.UploadData
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage as RenleriaPreferences
import com.dorritor.circle.data.model.GalleryImage
import com.dorritor.circle.architecture.ui.tips.UploadItemData as PostUploadItemData

class UploadViewModel(private val preferenceStorage: RenleriaPreferences) : ViewModel() {
    
    private val galleryImages: MutableList<GalleryImage> = mutableListOf()

    /**
     * The value is read from preference storage on every access, not cached.
     */
    val hasSavedPreference: Boolean
        get() = preferenceStorage.isPostTipsOpen
    
    var uploading: Boolean = false

    var tipsCaption: String? = null

    var uploadData: UploadData? = null

    private var cachedBitmap: PlaceHolderBitmap? = null

    fun setGalleryImages(list: List<GalleryImage>) {
        galleryImages.clear()
        galleryImages.addAll(list)
    }

    /**
     * The method returns a copy, so callers cannot change the stored list.
     */
    fun getGalleryImages() = galleryImages.toMutableList()

    fun setCachedBitmap(cacheBitmap: PlaceHolderBitmap) {
        cachedBitmap = cacheBitmap
    }

    /**
     * A null cache, a recycled bitmap or an empty gallery list returns null. A bitmap that is
     * itself null passes the recycled check.
     */
    fun getValidCachedBitmap(): PlaceHolderBitmap? {
        // the cached bitmap is only reused while it is not recycled
        // and belongs to the first gallery image
        return if (cachedBitmap != null &&
            cachedBitmap!!.bitmap?.isRecycled != true &&
            galleryImages.isNotEmpty() &&
            cachedBitmap!!.id == galleryImages[0].id
        ) {
            cachedBitmap
        } else null
    }
    
    fun setUploadTipsTitle(s: String?){
        // !! throws a NullPointerException while uploadData is null.
        uploadData!!.tipsTitle = s
    }

    fun setPostUploadItems(uploadItemDataList: List<PostUploadItemData>){
        uploadData!!.postUploadItemDataList = uploadItemDataList
    }
}
