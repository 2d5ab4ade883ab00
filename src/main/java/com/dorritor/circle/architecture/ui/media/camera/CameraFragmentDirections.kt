/*
 * Exposes the three global actions of PostNavGraphDirections through its companion, so the camera
 * screen can build NavDirections from its own directions class. Each function passes its arguments
 * through unchanged and keeps the same defaults.
 */
package com.dorritor.circle.architecture.ui.media.camera

import com.dorritor.circle.data.model.GalleryImage

class CameraFragmentDirections private constructor() {
    companion object {
        /**
         * hintMessage is nullable but has no default, so callers must pass it explicitly, even as
         * null.
         */
        fun globalActionCameraFragmentToNavigationCameraConfirm(
            galleryImage: GalleryImage,
            hintMessage: String?,
            fromFragmentName: String? = null
        ) =
                com.dorritor.circle.PostNavGraphDirections.globalActionCameraFragmentToNavigationCameraConfirm(
                        galleryImage, hintMessage, fromFragmentName)

        fun globalActionNavigationTagItemDetailToCameraFragment() =
                com.dorritor.circle.PostNavGraphDirections.globalActionNavigationTagItemDetailToCameraFragment()

        fun globalActionNavigationSolmeRixToImageFromLocal(isPostTips: Boolean = false) =
                com.dorritor.circle.PostNavGraphDirections.globalActionNavigationSolmeRixToImageFromLocal(isPostTips)
    }
}
