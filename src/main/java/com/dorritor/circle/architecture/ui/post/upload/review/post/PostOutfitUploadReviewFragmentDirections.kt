/*
 * Exposes this screen's navigation actions by forwarding each call, with its arguments unchanged,
 * to the matching action in PostNavGraphDirections. The private constructor leaves the companion
 * functions as the only way to use it.
 */
package com.dorritor.circle.architecture.ui.post.upload.review.post

import androidx.navigation.NavDirections
import com.dorritor.circle.PostNavGraphDirections
import com.dorritor.circle.data.model.GalleryImage

class PostOutfitUploadReviewFragmentDirections private constructor() {
  companion object {
    /**
     * hintMessage has no default and must always be passed, though it may be null; only
     * fromFragmentName defaults to null.
     */
    fun globalActionCameraFragmentToNavigationCameraConfirm(galleryImage: GalleryImage,
        hintMessage: String?, fromFragmentName: String? = null): NavDirections =
        PostNavGraphDirections.globalActionCameraFragmentToNavigationCameraConfirm(galleryImage,
        hintMessage, fromFragmentName)

    fun globalActionNavigationTagItemDetailToCameraFragment(): NavDirections =
        PostNavGraphDirections.globalActionNavigationTagItemDetailToCameraFragment()

    fun globalActionNavigationSolmeRixToImageFromLocal(isPostTips: Boolean = false): NavDirections
        = PostNavGraphDirections.globalActionNavigationSolmeRixToImageFromLocal(isPostTips)
  }
}
