/*
 * Rebuilds the ProcessImageFragment navigation arguments from a Bundle. fromBundle requires a
 * non-null "galleryImage" entry and treats a missing "isFromInstagram" entry as false.
 */
package com.dorritor.circle.architecture.ui.post.process

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dorritor.circle.data.model.GalleryImage
import java.io.Serializable

data class ProcessImageFragmentArgs(val galleryImage: GalleryImage, val isFromInstagram: Boolean): NavArgs {
  companion object Factory {

    @JvmStatic
    fun fromBundle(bundle: Bundle): ProcessImageFragmentArgs {
      // Setting the class loader lets the bundle unmarshal the GalleryImage class when it is read.
      bundle.classLoader = ProcessImageFragmentArgs::class.java.classLoader
      if (!bundle.containsKey("galleryImage")) {
        throw IllegalArgumentException("Required argument \"galleryImage\" is missing and does not have an android:defaultValue")
      }
      // This is a runtime type check: GalleryImage must be Parcelable or Serializable to be stored
      // in a Bundle.
      if (!Parcelable::class.java.isAssignableFrom(GalleryImage::class.java) &&
          !Serializable::class.java.isAssignableFrom(GalleryImage::class.java)) {
        throw UnsupportedOperationException(GalleryImage::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // A key that is present but null throws, just as a missing key does above.
      val galleryImage = bundle.get("galleryImage") as GalleryImage? ?:
          throw IllegalArgumentException("Argument \"galleryImage\" is marked as non-null but was passed a null value.")
      val isFromInstagram = if (bundle.containsKey("isFromInstagram")) bundle.getBoolean("isFromInstagram") else false
      return ProcessImageFragmentArgs(galleryImage, isFromInstagram)
    }
  }
}
