/*
 * Rebuilds the preview screen's navigation arguments from a Bundle. galleryImage is required and
 * must be non-null, while allSelectCount is optional and falls back to 0. Any problem with
 * galleryImage throws rather than returning a partial object.
 */
package com.dorritor.circle.architecture.ui.tips.preview

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dorritor.circle.data.model.GalleryImage
import java.io.Serializable

data class PostTipsPreviewFragmentArgs(
    val galleryImage: GalleryImage,
    val allSelectCount: Int
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PostTipsPreviewFragmentArgs {
            // The class loader is set before any read so that a parcelled GalleryImage can be
            // restored with this app's classes.
            bundle.setClassLoader(PostTipsPreviewFragmentArgs::class.java.classLoader)
            val __galleryImage : GalleryImage?
            if (bundle.containsKey("galleryImage")) {
                // Only Parcelable or Serializable types can be read back from a Bundle, so any
                // other type throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(GalleryImage::class.java) ||
                    Serializable::class.java.isAssignableFrom(GalleryImage::class.java)) {
                    __galleryImage = bundle.get("galleryImage") as GalleryImage?
                } else {
                    throw UnsupportedOperationException(GalleryImage::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__galleryImage == null) {
                    throw IllegalArgumentException("Argument \"galleryImage\" is marked as" +
                            " non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"galleryImage\" is missing" +
                        " and does not have an android:defaultValue")
            }
            val __allSelectCount : Int
            if (bundle.containsKey("allSelectCount")) {
                __allSelectCount = bundle.getInt("allSelectCount")
            } else {
                // A bundle without the key yields 0, for example when the caller never set a
                // count.
                __allSelectCount = 0
            }
            return PostTipsPreviewFragmentArgs(__galleryImage, __allSelectCount)
        }
    }
}
