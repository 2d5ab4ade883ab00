/*
 * Builds NavDirections for leaving the post-tips tutorial screen: one local action to the
 * post-tips home, and three wrappers that hand their arguments unchanged to the matching global
 * actions in PostTipsNavGraphDirections.
 */
package com.dorritor.circle.architecture.ui.tips.tutorial

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.dorritor.circle.PostTipsNavGraphDirections
import com.dorritor.circle.R
import com.dorritor.circle.data.model.GalleryImage

class PostTipsTutorialFragmentDirections private constructor() {
  companion object {
    fun toPostTipsHome(): NavDirections =
        ActionOnlyNavDirections(R.id.to_post_tips_home)

    /**
     * fromFragmentName defaults to null, so only the image and hint must be given.
     */
    fun globalActionCameraFragmentToNavigationCameraConfirm(galleryImage: GalleryImage,
        hintMessage: String?, fromFragmentName: String? = null): NavDirections =
        PostTipsNavGraphDirections.globalActionCameraFragmentToNavigationCameraConfirm(galleryImage,
            hintMessage, fromFragmentName)

    fun globalActionNavigationTagItemDetailToCameraFragment(): NavDirections =
        PostTipsNavGraphDirections.globalActionNavigationTagItemDetailToCameraFragment()

    /**
     * isPostTips is true when the caller leaves it out.
     */
    fun globalActionNavigationSolmeRixToImageFromLocal(isPostTips: Boolean = true):
        NavDirections =
        PostTipsNavGraphDirections.globalActionNavigationSolmeRixToImageFromLocal(isPostTips)
  }
}
