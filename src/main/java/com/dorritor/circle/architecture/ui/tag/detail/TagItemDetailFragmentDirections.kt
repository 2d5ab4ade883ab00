package com.dorritor.circle.architecture.ui.tag.detail

import com.dorritor.circle.data.model.GalleryImage
import navgraph.NavGraphDirections
import app.navigation.NavDirections

class TagItemDetailFragmentDirections private constructor() {

    companion object {

        /**
         * fromFragmentName defaults to null so existing call sites can omit it.
         */
        fun globalActionCameraFragmentToNavigationCameraConfirm(
            galleryImage: GalleryImage,
            hintMessage: String?,
            fromFragmentName: String? = null,
        ): NavDirections = NavGraphDirections.cameraConfirm(galleryImage, hintMessage, fromFragmentName)

        /**
         * All actions delegate to the global graph directions; isPostTips defaults to true.
         */
        fun globalActionNavigationSolmeRixToImageFromLocal(isPostTips: Boolean = true): NavDirections =
                NavGraphDirections.solmeRixToImageFromLocal(isPostTips)

        fun globalActionNavigationTagItemDetailToCameraFragment(): NavDirections =
                NavGraphDirections.tagItemDetailToCameraFragment()
    }
}
