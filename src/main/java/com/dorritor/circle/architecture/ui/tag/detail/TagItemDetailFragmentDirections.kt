/*
 * Exposes the navigation actions available from the tag item detail screen. Each function forwards
 * its arguments unchanged to the matching global action on PostNavGraphDirections and returns that
 * NavDirections. The private constructor leaves only the companion functions usable.
 */
package com.dorritor.circle.architecture.ui.tag.detail

import com.dorritor.circle.data.model.GalleryImage
import com.dorritor.circle.PostNavGraphDirections
import androidx.navigation.NavDirections

class TagItemDetailFragmentDirections private constructor() {

    companion object {

        fun globalActionCameraFragmentToNavigationCameraConfirm(
            galleryImage: GalleryImage,
            hintMessage: String?,
            fromFragmentName: String? = null,
        ): NavDirections = PostNavGraphDirections.globalActionCameraFragmentToNavigationCameraConfirm(galleryImage, hintMessage, fromFragmentName)

        fun globalActionNavigationSolmeRixToImageFromLocal(isPostTips: Boolean = true): NavDirections =
                PostNavGraphDirections.globalActionNavigationSolmeRixToImageFromLocal(isPostTips)

        fun globalActionNavigationTagItemDetailToCameraFragment(): NavDirections =
                PostNavGraphDirections.globalActionNavigationTagItemDetailToCameraFragment()
    }
}
