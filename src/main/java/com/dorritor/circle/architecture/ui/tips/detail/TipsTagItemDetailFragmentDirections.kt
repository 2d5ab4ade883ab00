/*
 * Exposes the navigation graph's global actions from the detail fragment's side. Each function
 * forwards its arguments unchanged to PostTipsNavGraphDirections and returns the NavDirections it
 * builds. The private constructor leaves the companion functions as the only entry points.
 */
package com.dorritor.circle.architecture.ui.tips.detail

import androidx.navigation.NavDirections

import com.dorritor.circle.PostTipsNavGraphDirections
import com.dorritor.circle.data.model.GalleryImage

class TipsTagItemDetailFragmentDirections private constructor() {
  companion object {
    fun globalActionNavigationTagItemDetailToCameraFragment(): NavDirections =
        PostTipsNavGraphDirections.globalActionNavigationTagItemDetailToCameraFragment()

    fun globalActionCameraFragmentToNavigationCameraConfirm(
      galleryImage: GalleryImage,
      hintMessage: String?,
      fromFragmentName: String? = null,
    ): NavDirections =
        PostTipsNavGraphDirections.globalActionCameraFragmentToNavigationCameraConfirm(
        galleryImage, hintMessage, fromFragmentName)

    /**
     * isPostTips defaults to true here before it is forwarded to the graph action.
     */
    fun globalActionNavigationSolmeRixToImageFromLocal(isPostTips: Boolean = true):
        NavDirections =
        PostTipsNavGraphDirections.globalActionNavigationSolmeRixToImageFromLocal(isPostTips)
  }
}
