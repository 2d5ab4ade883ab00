/*
 * Holds the Safe Args arguments of the confirm screen and rebuilds them from a Bundle. fromBundle
 * checks each key in turn and throws on a missing required value. equals, hashCode and toString
 * give value semantics over the three fields.
 */
package com.dorritor.circle.architecture.ui.media.camera

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dorritor.circle.data.model.GalleryImage
import java.io.Serializable

class CameraConfirmFragmentArgs(
    val galleryImage: GalleryImage,
    val hintMessage: String?,
    val fromFragmentName: String?
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CameraConfirmFragmentArgs) return false
        if (this.galleryImage != other.galleryImage) return false
        if (this.hintMessage != other.hintMessage) return false
        if (this.fromFragmentName != other.fromFragmentName) return false
        return true
    }

    /**
     * Combines field hashes with factor 31, using 0 for null; with both strings null the result is
     * galleryImage.hashCode() times 961, wrapping on Int overflow.
     */
    override fun hashCode(): Int {
        var result = galleryImage.hashCode()
        result = 31 * result + (hintMessage?.hashCode() ?: 0)
        result = 31 * result + (fromFragmentName?.hashCode() ?: 0)
        return result
    }

    override fun toString() : String {
        return "CameraConfirmFragmentArgs(" +
                "galleryImage=$galleryImage" +
                ", hintMessage=$hintMessage" +
                ", fromFragmentName=$fromFragmentName" +
                ")"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle):
                CameraConfirmFragmentArgs {
            // Setting the class loader lets the Bundle unmarshal a GalleryImage stored as
            // Parcelable.
            bundle.classLoader = CameraConfirmFragmentArgs::class.java.classLoader
            val __galleryImage : GalleryImage?
            if (bundle.containsKey("galleryImage")) {
                // Checks the GalleryImage type itself: if it is neither Parcelable nor
                // Serializable, reading fails with UnsupportedOperationException even when the key
                // exists.
                if (Parcelable::class.java.isAssignableFrom(GalleryImage::class.java) ||
                        Serializable::class.java.isAssignableFrom(GalleryImage::class.java)) {
                    __galleryImage = bundle.get("galleryImage") as GalleryImage?
                } else {
                    throw UnsupportedOperationException(GalleryImage::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The key may exist yet hold null, which is rejected because galleryImage is
                // non-null.
                if (__galleryImage == null) {
                    throw IllegalArgumentException("Argument \"galleryImage\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"galleryImage\" is missing and " +
                        "does not have an android:defaultValue")
            }
            // hintMessage must be present as a key, but its value may be null.
            val __hintMessage : String?
            if (bundle.containsKey("hintMessage")) {
                __hintMessage = bundle.getString("hintMessage")
            } else {
                throw IllegalArgumentException("Required argument \"hintMessage\" " +
                        "is missing and does not have an android:defaultValue")
            }
            // fromFragmentName is optional, and a missing key gives null.
            val __fromFragmentName : String?
            if (bundle.containsKey("fromFragmentName")) {
                __fromFragmentName = bundle.getString("fromFragmentName")
            } else {
                __fromFragmentName = null
            }
            return CameraConfirmFragmentArgs(__galleryImage, __hintMessage, __fromFragmentName)
        }
    }
}
