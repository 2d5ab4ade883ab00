/*
 * Gives the post-tips preview screen three navigation actions, each passing its arguments
 * unchanged to the matching action of the post-tips nav graph; the private constructor leaves only
 * the companion functions.
 */
package com.dorritor.circle.architecture.ui.tips.preview

import androidx.navigation.NavDirections
import com.dorritor.circle.PostTipsNavGraphDirections
import com.dorritor.circle.data.model.GalleryImage

class PostTipsPreviewFragmentDirections private constructor() {
  companion object {
    /**
     * fromFragmentName defaults to null, so callers need only the image and hint.
     */
    fun globalActionCameraFragmentToNavigationCameraConfirm(
        galleryImage: GalleryImage,
        hintMessage: String?,
        fromFragmentName: String? = null
    ): NavDirections =
        PostTipsNavGraphDirections.globalActionCameraFragmentToNavigationCameraConfirm(galleryImage,
        hintMessage, fromFragmentName)

    fun globalActionNavigationTagItemDetailToCameraFragment(): NavDirections =
        PostTipsNavGraphDirections.globalActionNavigationTagItemDetailToCameraFragment()

    /**
     * isPostTips defaults to true, so callers here pass true unless they say otherwise.
     */
    fun globalActionNavigationSolmeRixToImageFromLocal(isPostTips: Boolean = true): NavDirections
        = PostTipsNavGraphDirections.globalActionNavigationSolmeRixToImageFromLocal(isPostTips)
  }
}
