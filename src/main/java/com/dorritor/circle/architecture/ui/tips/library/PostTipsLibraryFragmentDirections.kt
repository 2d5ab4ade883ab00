/*
 * Describes the navigation actions out of the photo library screen as NavDirections. The preview
 * action packs its photo and the checked count into a Bundle. The add tags action carries no
 * arguments. The remaining functions pass on to the tip graph's global actions with the same
 * arguments.
 */
package com.dorritor.circle.architecture.ui.tips.library

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.dorritor.circle.PostTipsNavGraphDirections
import com.dorritor.circle.R
import com.dorritor.circle.data.model.GalleryImage

import java.io.Serializable

class PostTipsLibraryFragmentDirections private constructor() {
  /**
   * A data class, so two directions with equal arguments compare equal.
   */
  private data class ToPostTipsPreview(
    val galleryImage: GalleryImage,
    val allSelectCount: Int = 0
  ) : NavDirections {
    override fun getActionId() = R.id.to_post_tips_preview

    @Suppress("UNCHECKED_CAST")
    override fun getArguments(): Bundle {
      val result = Bundle()
      // Parcelable is tried first, then Serializable; a type that is neither throws only when the
      // arguments are built, at navigation time.
      if (Parcelable::class.java.isAssignableFrom(GalleryImage::class.java)) {
        // The keys "galleryImage" and "allSelectCount" must match the argument names declared for
        // the preview destination.
        result.putParcelable("galleryImage", this.galleryImage as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(GalleryImage::class.java)) {
        result.putSerializable("galleryImage", this.galleryImage as Serializable)
      } else {
        throw UnsupportedOperationException(GalleryImage::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putInt("allSelectCount", this.allSelectCount)
      return result
    }
  }

  companion object {
    fun toPostTipsAddTags(): NavDirections =
        ActionOnlyNavDirections(R.id.to_post_tips_add_tags)

    fun toPostTipsPreview(galleryImage: GalleryImage, allSelectCount: Int = 0): NavDirections =
        ToPostTipsPreview(galleryImage, allSelectCount)

    /**
     * Passes straight through to PostTipsNavGraphDirections with unchanged arguments.
     */
    fun globalActionCameraFragmentToNavigationCameraConfirm(
      galleryImage: GalleryImage,
      hintMessage: String?,
      fromFragmentName: String? = null
    ):
        NavDirections =
        PostTipsNavGraphDirections.globalActionCameraFragmentToNavigationCameraConfirm(galleryImage,
            hintMessage, fromFragmentName)

    fun globalActionNavigationTagItemDetailToCameraFragment(): NavDirections =
        PostTipsNavGraphDirections.globalActionNavigationTagItemDetailToCameraFragment()

    fun globalActionNavigationSolmeRixToImageFromLocal(isPostTips: Boolean = true):
        NavDirections =
        PostTipsNavGraphDirections.globalActionNavigationSolmeRixToImageFromLocal(isPostTips)
  }
}
