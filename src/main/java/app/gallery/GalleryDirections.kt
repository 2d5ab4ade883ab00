/*
 * Builds the navigation actions that leave the gallery screen. Companion factories wrap their
 * arguments in private action classes. When navigation reads an action, its getArguments packs
 * those values into a new Bundle under fixed keys. The action ids and these keys must match what
 * the navigation graph and the destinations expect. Value-based equals and hashCode make two
 * actions with the same arguments compare equal.
 */
package app.gallery

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.fastretailing.renleria.R
import com.dorritor.circle.data.model.GalleryImage
import java.io.Serializable

/**
 * The private constructor means the class is never instantiated. Callers use only the companion
 * factories, which return the NavDirections interface, so the action classes stay hidden.
 */
class GalleryDirections private constructor() {
    /**
     * Holds the image and the Instagram flag for to_analyse_image. Both fields are read-only, so
     * every getArguments call builds an equal Bundle.
     */
    private class ToAnalyseImageAction(
        private val galleryImage: GalleryImage,
        private val isFromInstagram: Boolean
    ) : NavDirections {
        override fun getActionId(): Int = R.id.to_analyse_image
        override fun getArguments(): Bundle {
                val result = Bundle()
                when {
                    // The check is made on the GalleryImage class, not the instance, so the same
                    // branch runs every time. Parcelable is tried first, so a type that implements
                    // both is stored as a Parcelable. A type that implements neither makes every
                    // getArguments call throw.
                    Parcelable::class.java.isAssignableFrom(GalleryImage::class.java) ->
                        result.putParcelable("galleryImage", this.galleryImage as Parcelable)
                    Serializable::class.java.isAssignableFrom(GalleryImage::class.java) ->
                        result.putSerializable("galleryImage", this.galleryImage as Serializable)
                    else -> throw UnsupportedOperationException(
                        GalleryImage::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // The flag is stored even when false, so the key is always present in the Bundle.
                result.putBoolean("isFromInstagram", this.isFromInstagram)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToAnalyseImageAction) return false

            if (galleryImage != other.galleryImage) return false
            if (isFromInstagram != other.isFromInstagram) return false

            return true
        }

        /**
         * Hashes the same fields that equals compares. For an image hashing to h with
         * isFromInstagram true, the result is 31 * h + 1231, because Boolean true hashes to 1231
         * on the JVM.
         */
        override fun hashCode(): Int {
            var result = galleryImage.hashCode()
            result = 31 * result + isFromInstagram.hashCode()
            return result
        }

        override fun toString(): String {
            return "ToAnalyseImage(galleryImage=$galleryImage, isFromInstagram=$isFromInstagram)"
        }
    }


    /**
     * Follows the same pattern as the analyse action, but carries two nullable strings for
     * to_camera_confirm.
     */
    private class ToCameraConfirmAction(
        private val galleryImage: GalleryImage,
        private val hintMessage: String?,
        private val fromFragmentName: String?
    ) : NavDirections {
        override fun getActionId(): Int = R.id.to_camera_confirm
        override fun getArguments(): Bundle {
                val result = Bundle()
                when {
                    Parcelable::class.java.isAssignableFrom(GalleryImage::class.java) ->
                        result.putParcelable("galleryImage", this.galleryImage as Parcelable)
                    Serializable::class.java.isAssignableFrom(GalleryImage::class.java) ->
                        result.putSerializable("galleryImage", this.galleryImage as Serializable)
                    else -> throw UnsupportedOperationException(
                        GalleryImage::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A null string is still put under its key, so the Bundle holds the key with a
                // null value instead of leaving it out.
                result.putString("hintMessage", this.hintMessage)
                result.putString("fromFragmentName", this.fromFragmentName)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToCameraConfirmAction) return false

            if (galleryImage != other.galleryImage) return false
            if (hintMessage != other.hintMessage) return false
            if (fromFragmentName != other.fromFragmentName) return false

            return true
        }

        override fun hashCode(): Int {
            var result = galleryImage.hashCode()
            // A null field adds 0. With both strings null and an image hash h, the result is 31 *
            // 31 * h, which is 961 * h.
            result = 31 * result + (hintMessage?.hashCode() ?: 0)
            result = 31 * result + (fromFragmentName?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ToCameraConfirm(galleryImage=$galleryImage, hintMessage=$hintMessage, fromFragmentName=$fromFragmentName)"
        }
    }

    companion object {

        /**
         * isFromInstagram defaults to false, so callers can pass only the image.
         */
        fun toAnalyseImage(
            galleryImage: GalleryImage,
            isFromInstagram: Boolean = false
        ): NavDirections {
            return ToAnalyseImageAction(galleryImage, isFromInstagram)
        }

        /**
         * hintMessage has no default and must be passed, even as null. fromFragmentName defaults
         * to null.
         */
        fun toCameraConfirm(
            galleryImage: GalleryImage,
            hintMessage: String?,
            fromFragmentName: String? = null
        ): NavDirections {
            return ToCameraConfirmAction(galleryImage, hintMessage, fromFragmentName)
        }

        /**
         * Carries no arguments, so this action's Bundle is empty.
         */
        fun toTagItem(): NavDirections = ActionOnlyNavDirections(R.id.to_tag_item)
    }

}
