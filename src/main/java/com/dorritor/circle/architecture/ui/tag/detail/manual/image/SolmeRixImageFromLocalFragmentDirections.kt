package com.dorritor.circle.architecture.ui.tag.detail.manual.image

import app.navigation.NavDirections
import graph.MainGraphDirections
import com.dorritor.circle.data.model.GalleryImage

class SolmeRixImageFromLocalFragmentDirections private constructor() {
    companion object {
        fun globalActionNavigationTagItemDetailToCameraFragment(): NavDirections
            = MainGraphDirections.navigationTagItemDetailToCameraFragment()

        fun globalActionCameraFragmentToNavigationCameraConfirm(
            galleryImage: GalleryImage,
            hintMessage: String?,
            fromFragmentName: String? = null
        ):NavDirections
            = MainGraphDirections.cameraFragmentToNavigationCameraConfirm(galleryImage, hintMessage, fromFragmentName)

        /**
         * The default of true matches the args default, so omitting the flag gives the post-tips
         * mode.
         */
        fun globalActionNavigationSolmeRixToImageFromLocal(isPostTips: Boolean =
                true): NavDirections
            = MainGraphDirections.navigationSolmeRixToImageFromLocal(isPostTips)
    }
}
