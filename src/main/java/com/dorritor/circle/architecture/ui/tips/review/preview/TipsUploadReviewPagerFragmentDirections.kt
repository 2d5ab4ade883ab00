/*
 * Exposes three navigation actions for the upload review pager. Each one forwards its arguments
 * unchanged to the matching action in PostTipsNavGraphDirections. The private constructor leaves
 * the companion functions as the only entry point.
 */
package com.dorritor.circle.architecture.ui.tips.review.preview

import androidx.navigation.NavDirections

import com.dorritor.circle.PostTipsNavGraphDirections
import com.dorritor.circle.data.model.GalleryImage

class TipsUploadReviewPagerFragmentDirections private constructor() {
  companion object {
    /**
     * hintMessage may be null, and fromFragmentName defaults to null when the caller leaves it
     * out.
     */
    fun globalActionCameraFragmentToNavigationCameraConfirm(
      galleryImage: GalleryImage, hintMessage: String?,
      fromFragmentName: String? = null
    ): NavDirections =
      PostTipsNavGraphDirections.globalActionCameraFragmentToNavigationCameraConfirm(
        galleryImage, hintMessage, fromFragmentName
      )

    fun globalActionNavigationTagItemDetailToCameraFragment(): NavDirections =
      PostTipsNavGraphDirections.globalActionNavigationTagItemDetailToCameraFragment()

    /**
     * isPostTips defaults to true, so a call with no argument asks for the post-tips variant.
     */
    fun globalActionNavigationSolmeRixToImageFromLocal(isPostTips: Boolean = true): NavDirections =
      PostTipsNavGraphDirections.globalActionNavigationSolmeRixToImageFromLocal(isPostTips)
  }
}
