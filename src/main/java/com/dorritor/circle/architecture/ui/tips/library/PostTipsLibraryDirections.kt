/*
 * Navigation directions for the tips library screen: toPostTipsAddTags returns an action with no
 * arguments, while toPostTipsPreview returns a private NavDirections that carries a GalleryImage
 * and a selection count. The navigation controller reads the action id and argument Bundle from
 * that object, and equals and hashCode let two actions with the same values compare equal.
 */
package com.dorritor.circle.architecture.ui.tips.library

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.fastretailing.renleria.R
import com.dorritor.circle.data.model.GalleryImage
import java.io.Serializable

abstract class PostTipsLibraryDirections private constructor() {
    companion object {
        fun toPostTipsAddTags(): NavDirections = ActionOnlyNavDirections(R.id.to_post_tips_add_tags)

        fun toPostTipsPreview(galleryImage: GalleryImage, allSelectCount: Int): NavDirections =
                ToPostTipsPreviewAction(galleryImage, allSelectCount)
    }

    private class ToPostTipsPreviewAction(
        private val galleryImage: GalleryImage,
        private val allSelectCount: Int
    ) : NavDirections {
        override fun getActionId(): Int = R.id.to_post_tips_preview

        /**
         * Builds a new Bundle on each call, checking GalleryImage's class at runtime and
         * preferring Parcelable over Serializable. If it implements neither, the
         * UnsupportedOperationException surfaces here, when arguments are read, not when the
         * action is created.
         */
        override fun getArguments(): Bundle {
                val bundle = Bundle()
                when {
                    Parcelable::class.java.isAssignableFrom(GalleryImage::class.java) -> {
                        @Suppress("UNCHECKED_CAST")
                        bundle.putParcelable("galleryImage", galleryImage as Parcelable)
                    }
                    Serializable::class.java.isAssignableFrom(GalleryImage::class.java) -> {
                        @Suppress("UNCHECKED_CAST")
                        bundle.putSerializable("galleryImage", galleryImage as Serializable)
                    }
                    else -> throw UnsupportedOperationException(GalleryImage::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                bundle.putInt("allSelectCount", this.allSelectCount)
                return bundle
            }

        /**
         * Combines the two fields with the multiplier 31; for example, an image hash of 7 and a
         * count of 2 give 31 * 7 + 2 = 217.
         */
        override fun hashCode(): Int {
            var result = galleryImage.hashCode()
            result = 31 * result + allSelectCount
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Requires the exact same class, so a NavDirections of any other type never compares
            // equal even with the same action id.
            if (other?.javaClass != javaClass) return false
            other as ToPostTipsPreviewAction
            if (galleryImage != other.galleryImage) return false
            if (allSelectCount != other.allSelectCount) return false
            return true
        }

        override fun toString(): String {
            return "ToPostTipsPreview(galleryImage=$galleryImage, allSelectCount=$allSelectCount)"
        }
    }
}
