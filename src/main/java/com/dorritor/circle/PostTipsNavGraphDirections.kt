/*
 * Builds the same three global directions as the post graph, with the same action ids, argument
 * keys and image handling. The one difference is that image-from-local defaults isPostTips to true
 * here. The private constructor and private data classes leave the companion factories as the only
 * entry point. Each NavDirections builds a fresh Bundle whenever getArguments is called.
 */
package com.dorritor.circle

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorritor.circle.data.model.GalleryImage
import java.io.Serializable

class PostTipsNavGraphDirections private constructor() {
  private data class GlobalActionCameraFragmentToNavigationCameraConfirm(
    val galleryImage: GalleryImage,
    val hintMessage: String?,
    val fromFragmentName: String? = null
  ) : NavDirections {
    override fun getActionId(): Int =
        R.id.global_action_cameraFragment_to_navigation_camera_confirm

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The branch depends only on GalleryImage's declared type. If it implements neither
      // Parcelable nor Serializable, every call throws before any key is written.
      if (Parcelable::class.java.isAssignableFrom(GalleryImage::class.java)) {
        result.putParcelable("galleryImage", this.galleryImage as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(GalleryImage::class.java)) {
        result.putSerializable("galleryImage", this.galleryImage as Serializable)
      } else {
        throw UnsupportedOperationException(GalleryImage::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // A null hintMessage or fromFragmentName is stored under its key as null, not skipped.
      result.putString("hintMessage", this.hintMessage)
      result.putString("fromFragmentName", this.fromFragmentName)
      return result
    }
  }

  /**
   * Here the default is true, so a bare factory call sends isPostTips true.
   */
  private data class GlobalActionNavigationSolmeRixToImageFromLocal(
    val isPostTips: Boolean = true
  ) : NavDirections {
    override fun getActionId(): Int = R.id.global_action_navigation_solmeRix_to_imageFromLocal

    override fun getArguments(): Bundle {
      val result = Bundle()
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

    /**
     * Callers that omit the flag get true, whereas the post graph's factory gives false.
     */
    fun globalActionNavigationSolmeRixToImageFromLocal(isPostTips: Boolean = true): NavDirections =
        GlobalActionNavigationSolmeRixToImageFromLocal(isPostTips)
  }
}
