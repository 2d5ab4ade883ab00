/*
 * Supplies the navigation directions used from the image-processing screen. toTagItem builds an
 * action-only direction from a resource id, and the other three pass their arguments unchanged to
 * the post graph's global actions, so any argument handling lives there.
 */
package com.dorritor.circle.architecture.ui.post.process

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorritor.circle.PostNavGraphDirections
import com.dorritor.circle.R
import com.dorritor.circle.data.model.GalleryImage

class ProcessImageFragmentDirections private constructor() {
  companion object {
    fun toTagItem(): NavDirections =
        ActionOnlyNavDirections(R.id.to_tag_item)

    /**
     * fromFragmentName defaults to null, so callers that omit it pass null through to the global
     * action.
     */
    fun globalActionCameraFragmentToNavigationCameraConfirm(
      galleryImage: GalleryImage,
      hintMessage: String?,
      fromFragmentName: String? = null
    ): NavDirections =
        PostNavGraphDirections.globalActionCameraFragmentToNavigationCameraConfirm(galleryImage,
            hintMessage, fromFragmentName)

    fun globalActionNavigationTagItemDetailToCameraFragment(): NavDirections =
        PostNavGraphDirections.globalActionNavigationTagItemDetailToCameraFragment()

    fun globalActionNavigationSolmeRixToImageFromLocal(isPostTips: Boolean = false): NavDirections =
        PostNavGraphDirections.globalActionNavigationSolmeRixToImageFromLocal(isPostTips)
  }
}
