/*
 * Builds NavDirections for the actions that leave the post home screen, and each companion factory
 * returns an action id and a Bundle of arguments. Private data classes hold the arguments for the
 * camera-confirm and analyse-image actions. toTagItem carries no arguments, and the global-action
 * factories delegate to PostNavGraphDirections.
 */
package com.dorritor.circle.architecture.ui.post

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.dorritor.circle.PostNavGraphDirections
import com.dorritor.circle.R
import com.dorritor.circle.data.model.GalleryImage

import java.io.Serializable

/**
 * The private constructor means callers use only the companion object's factories.
 */
class PostHomeFragmentDirections private constructor() {
  private data class ToCameraConfirm(
    val galleryImage: GalleryImage,
    val hintMessage: String?,
    val fromFragmentName: String? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.to_camera_confirm

    override fun getArguments(): Bundle {
        val result = Bundle()
        // Parcelable wins over Serializable when GalleryImage implements both. The check looks at
        // the class, not the instance, so every call takes the same branch.
        if (Parcelable::class.java.isAssignableFrom(GalleryImage::class.java)) {
          result.putParcelable("galleryImage", this.galleryImage as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GalleryImage::class.java)) {
          result.putSerializable("galleryImage", this.galleryImage as Serializable)
        } else {
          // This throw happens inside getArguments, so a GalleryImage type that implements neither
          // interface fails only when navigation asks for the arguments, not when the directions
          // are built.
          throw UnsupportedOperationException(GalleryImage::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A null hintMessage or fromFragmentName is still written under its key, as a null value.
        result.putString("hintMessage", hintMessage)
        result.putString("fromFragmentName", fromFragmentName)
        return result
      }
  }

  private data class ToAnalyseImage(
    val galleryImage: GalleryImage,
    val isFromInstagram: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.to_analyse_image

    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(GalleryImage::class.java)) {
          result.putParcelable("galleryImage", this.galleryImage as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GalleryImage::class.java)) {
          result.putSerializable("galleryImage", this.galleryImage as Serializable)
        } else {
          throw UnsupportedOperationException(GalleryImage::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // isFromInstagram is always written, and it is false when the caller omits it.
        result.putBoolean("isFromInstagram", isFromInstagram)
        return result
      }
  }

  companion object {
    fun toCameraConfirm(
      galleryImage: GalleryImage,
      hintMessage: String?,
      fromFragmentName: String? = null
    ): NavDirections = ToCameraConfirm(galleryImage, hintMessage, fromFragmentName)

    fun toAnalyseImage(galleryImage: GalleryImage, isFromInstagram: Boolean = false):
        NavDirections = ToAnalyseImage(galleryImage, isFromInstagram)

    fun toTagItem(): NavDirections = ActionOnlyNavDirections(R.id.to_tag_item)

    /**
     * This takes the same arguments as toCameraConfirm, but the action id and Bundle come from the
     * graph-level action in PostNavGraphDirections.
     */
    fun globalActionCameraFragmentToNavigationCameraConfirm(
      galleryImage: GalleryImage,
      hintMessage: String?,
      fromFragmentName: String? = null
    ): NavDirections =
        PostNavGraphDirections.globalActionCameraFragmentToNavigationCameraConfirm(galleryImage,
        hintMessage, fromFragmentName)

    fun globalActionNavigationTagItemDetailToCameraFragment(): NavDirections =
        PostNavGraphDirections.globalActionNavigationTagItemDetailToCameraFragment()

    fun globalActionNavigationSolmeRixToImageFromLocal(isPostTips: Boolean = false):
        NavDirections =
        PostNavGraphDirections.globalActionNavigationSolmeRixToImageFromLocal(isPostTips)
  }
}
