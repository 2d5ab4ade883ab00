/*
 * Builds the navigation action that opens the image-processing screen, carrying a GalleryImage and
 * a flag for whether it came from Instagram. Callers only see the NavDirections returned by
 * toProcessImage. When navigation asks for them, the private ToProcessImage turns its two fields
 * into a Bundle.
 */
package com.dorritor.circle.architecture.ui.media.camera

import android.os.Bundle
import android.os.Parcelable
import app.navigation.NavDirections
import com.fastretailing.renleria.R
import com.dorritor.circle.data.model.GalleryImage
import java.io.Serializable

abstract class ProcessImageDirections {
  companion object {
    fun toProcessImage(
      galleryImage: GalleryImage,
      isFromInstagram: Boolean = false
    ): NavDirections = ToProcessImage(galleryImage, isFromInstagram)
  }

  /**
   * Holds both arguments unchanged. Two instances with equal fields compare equal and hash alike,
   * so they count as the same action.
   */
  private class ToProcessImage(
    private val galleryImage: GalleryImage,
    private val isFromInstagram: Boolean
  ) : NavDirections {
    override fun getActionId() = R.id.to_process_image

    @Suppress("UNCHECKED_CAST")
    override fun getArguments(): Bundle {
      val result = Bundle()
      // The check is on the GalleryImage class, not on the instance, so every call takes the same
      // branch. Parcelable wins if the class implements both interfaces.
      if (Parcelable::class.java.isAssignableFrom(GalleryImage::class.java)) {
        result.putParcelable("galleryImage", this.galleryImage as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(GalleryImage::class.java)) {
        result.putSerializable("galleryImage", this.galleryImage as Serializable)
      } else {
        throw UnsupportedOperationException(
          GalleryImage::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum."
          )
      }
      // The keys "galleryImage" and "isFromInstagram" are what a reader of this Bundle must look
      // up, so renaming either one breaks the hand-off.
      result.putBoolean("isFromInstagram", this.isFromInstagram)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other?.javaClass != javaClass) return false

      other as ToProcessImage

      if (galleryImage != other.galleryImage) return false
      if (isFromInstagram != other.isFromInstagram) return false

      return true
    }

    override fun hashCode(): Int {
      // Uses the usual 31-multiplier combination. For example, if galleryImage hashes to 10 and
      // isFromInstagram is true (Boolean hash 1231), the result is 310 + 1231 = 1541.
      var result = galleryImage.hashCode()
      result = 31 * result + isFromInstagram.hashCode()
      return result
    }

    override fun toString(): String {
      return "ToProcessImage(galleryImage=$galleryImage, isFromInstagram=$isFromInstagram)"
    }
  }
}
