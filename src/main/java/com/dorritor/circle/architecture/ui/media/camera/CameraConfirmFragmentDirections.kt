/*
 * Builds navigation actions for the camera confirm screen. Three companion functions forward to
 * PostNavGraphDirections, and toProcessImage wraps its arguments in a private NavDirections object
 * for the to_process_image action. The navigation controller reads getActionId and getArguments
 * from that object, so callers only supply the image and the flag.
 */
package com.dorritor.circle.architecture.ui.media.camera

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dorritor.circle.R
import com.dorritor.circle.data.model.GalleryImage
import com.dorritor.circle.PostNavGraphDirections
import java.io.Serializable

class CameraConfirmFragmentDirections private constructor() {
    /**
     * As a data class, two instances with the same image and flag are equal. Its two fields become
     * Bundle entries under the keys galleryImage and isFromInstagram.
     */
    private data class ToProcessImage(
        val galleryImage: GalleryImage,
        val isFromInstagram: Boolean = false
    ) : NavDirections {
        override fun getActionId(): Int = R.id.to_process_image

        @Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
        override fun getArguments(): Bundle {
            val result = Bundle()
            // The check inspects the GalleryImage class rather than the value, so every instance
            // takes the same branch. Parcelable is tried before Serializable, and if the class is
            // neither, building the arguments throws UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(GalleryImage::class.java)) {
                result.putParcelable("galleryImage", this.galleryImage as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(GalleryImage::class.java)) {
                result.putSerializable("galleryImage", this.galleryImage as Serializable)
            } else {
                throw UnsupportedOperationException(GalleryImage::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putBoolean("isFromInstagram", this.isFromInstagram)
            return result
        }
    }

    companion object {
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

        /**
         * The return type is the interface, so callers never depend on the private class.
         */
        fun toProcessImage(galleryImage: GalleryImage, isFromInstagram: Boolean = false):
                NavDirections = ToProcessImage(galleryImage, isFromInstagram)
    }
}
