/*
 * Lists the navigation actions reachable from the local image picker. Each one forwards to the
 * matching global action in PostNavGraphDirections.
 */
package com.dorritor.circle.architecture.ui.tag.detail.manual.image

import androidx.navigation.NavDirections
import com.dorritor.circle.PostNavGraphDirections
import com.dorritor.circle.data.model.GalleryImage

class SolmeRixImageFromLocalFragmentDirections private constructor() {
    companion object {
        fun globalActionNavigationTagItemDetailToCameraFragment(): NavDirections
            = PostNavGraphDirections.globalActionNavigationTagItemDetailToCameraFragment()

        /**
         * hintMessage may be null but must still be passed, while fromFragmentName can be left out
         * and becomes null.
         */
        fun globalActionCameraFragmentToNavigationCameraConfirm(
            galleryImage: GalleryImage,
            hintMessage: String?,
            fromFragmentName: String? = null
        ):NavDirections
            = PostNavGraphDirections.globalActionCameraFragmentToNavigationCameraConfirm(galleryImage, hintMessage, fromFragmentName)

        /**
         * The default of true matches the default in SolmeRixImageFromLocalFragmentArgs.
         */
        fun globalActionNavigationSolmeRixToImageFromLocal(isPostTips: Boolean =
                true): NavDirections
            = PostNavGraphDirections.globalActionNavigationSolmeRixToImageFromLocal(isPostTips)
    }
}
