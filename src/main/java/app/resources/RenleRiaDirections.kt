/*
 * Builds NavDirections for the navigation graph's global actions. The Factory companion is the
 * only way in, and it returns either an ActionOnlyNavDirections or one of two private classes that
 * carry arguments. Each private class stores its values, exposes the action id, and writes the
 * values into a new Bundle whenever arguments is read. The Bundle keys must match the argument
 * names the destination declares. Value-based equals and hashCode let two directions with equal
 * arguments compare equal.
 */
package app.resources

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.fastretailing.renleria.R
import com.dorritor.circle.data.model.GalleryImage
import java.io.Serializable

/**
 * This class has only static methods to generate the NavDirections of
 *  action destinations mentioned in the global action section
 */
@SuppressWarnings("unused")
abstract class RenleRiaDirections {
    private class ToCameraConfirmAction internal constructor(
        private val galleryImage: GalleryImage,
        private val hintMessage: String?,
        private val fromFragmentName: String?
    ) : NavDirections {
        override val actionId = R.id.global_action_cameraFragment_to_navigation_camera_confirm

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check uses the declared GalleryImage class, and Parcelable wins if both
                // apply. A class that has neither fails only when arguments is read, not at
                // construction.
                if (Parcelable::class.java.isAssignableFrom(GalleryImage::class.java)) {
                    result.putParcelable("galleryImage", galleryImage as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(GalleryImage::class.java)) {
                    result.putSerializable("galleryImage", galleryImage as Serializable)
                } else {
                    throw UnsupportedOperationException(GalleryImage::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Null strings are stored as null under their keys.
                result.putString("hintMessage", hintMessage)
                result.putString("fromFragmentName", fromFragmentName)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToCameraConfirmAction) return false
            return galleryImage == other.galleryImage &&
                hintMessage == other.hintMessage &&
                fromFragmentName == other.fromFragmentName
        }

        override fun hashCode(): Int {
            // Combines the fields with a multiplier of 31 and counts null as 0; with both strings
            // null, the result is 961 times the image's hash.
            var result = galleryImage.hashCode()
            result = 31 * result + (hintMessage?.hashCode() ?: 0)
            result = 31 * result + (fromFragmentName?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "GlobalActionCameraFragmentToNavigationCameraConfirm(galleryImage=$galleryImage, hintMessage=$hintMessage, fromFragmentName=$fromFragmentName)"
        }
    }

    private class ToImageFromLocalAction internal constructor(private val isPostTips: Boolean) :
        NavDirections {
        override val actionId = R.id.global_action_navigation_solmeRix_to_imageFromLocal

        override val arguments: Bundle
            get() {
                // A fresh Bundle is built on each read, so changing one result does not affect
                // later reads.
                val result = Bundle()
                result.putBoolean("isPostTips", isPostTips)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToImageFromLocalAction) return false
            return isPostTips == other.isPostTips
        }

        override fun hashCode(): Int {
            // Follows the Boolean hash: 1231 for true, 1237 for false.
            return isPostTips.hashCode()
        }

        override fun toString(): String = "GlobalActionNavigationSolmeRixToImageFromLocal(isPostTips=$isPostTips)"
    }

    companion object Factory {
        /**
         * Each call builds a new object, so two results are related by equality, not identity.
         */
        fun toImageFromLocal(isPostTips: Boolean): NavDirections =
            ToImageFromLocalAction(isPostTips)

        /**
         * Carries no arguments, so its Bundle is empty.
         */
        fun toCameraFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.global_action_navigation_tag_item_detail_to_cameraFragment)

        /**
         * hintMessage and fromFragmentName may be null; galleryImage may not.
         */
        fun toCameraConfirm(
            galleryImage: GalleryImage,
            hintMessage: String?,
            fromFragmentName: String?
        ): NavDirections =
            ToCameraConfirmAction(galleryImage, hintMessage, fromFragmentName)
    }
}
