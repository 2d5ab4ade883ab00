/*
 * Builds navigation directions, each an action id plus an argument Bundle, for three global
 * actions in the post graph. The outer constructor and both data classes are private, so the
 * companion factories are the only way to get these objects. Camera-confirm carries an image and
 * two nullable strings. Image-from-local carries one boolean that defaults to false.
 * Tag-item-detail-to-camera has no arguments and uses the library's ActionOnlyNavDirections.
 */
package com.dorritor.circle

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorritor.circle.data.model.GalleryImage
import java.io.Serializable

class PostNavGraphDirections private constructor() {
  private data class GlobalActionCameraFragmentToNavigationCameraConfirm(
    val galleryImage: GalleryImage,
    val hintMessage: String?,
    val fromFragmentName: String? = null
  ) : NavDirections {
    override fun getActionId(): Int =
        R.id.global_action_cameraFragment_to_navigation_camera_confirm

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The check tests the GalleryImage class, not the instance, so every call takes the same
      // branch. Parcelable is tested first, so a class that implements both interfaces is stored
      // as Parcelable.
      if (Parcelable::class.java.isAssignableFrom(GalleryImage::class.java)) {
        result.putParcelable("galleryImage", this.galleryImage as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(GalleryImage::class.java)) {
        result.putSerializable("galleryImage", this.galleryImage as Serializable)
      } else {
        throw UnsupportedOperationException(GalleryImage::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // Null strings are still written, so the keys exist with null values rather than being
      // absent.
      result.putString("hintMessage", this.hintMessage)
      result.putString("fromFragmentName", this.fromFragmentName)
      return result
    }
  }

  private data class GlobalActionNavigationSolmeRixToImageFromLocal(
    val isPostTips: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.global_action_navigation_solmeRix_to_imageFromLocal

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The value is always written, so a reader finds the key even when the default false was
      // used.
      result.putBoolean("isPostTips", this.isPostTips)
      return result
    }
  }

  companion object {
    fun globalActionCameraFragmentToNavigationCameraConfirm(
      galleryImage: GalleryImage,
      hintMessage: String?,
      fromFragmentName: String? = null
    ): NavDirections = GlobalActionCameraFragmentToNavigationCameraConfirm(galleryImage, hintMessage, fromFragmentName)

    fun globalActionNavigationTagItemDetailToCameraFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.global_action_navigation_tag_item_detail_to_cameraFragment)

    fun globalActionNavigationSolmeRixToImageFromLocal(isPostTips: Boolean = false): NavDirections =
        GlobalActionNavigationSolmeRixToImageFromLocal(isPostTips)
  }
}
