/*
 * Builds the navigation directions that leave the add-tags screen. One local action carries a tag
 * item and a flag in a Bundle, and one action takes no arguments. The rest pass their arguments
 * through to the graph-wide actions in PostTipsNavGraphDirections. The private constructor leaves
 * the companion factories as the only entry point.
 */
package com.dorritor.circle.architecture.ui.tips.addtags

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.dorritor.circle.PostTipsNavGraphDirections
import com.dorritor.circle.R
import com.dorritor.circle.data.model.GalleryImage

import java.io.Serializable

class PostTipsAddTagsFragmentDirections private constructor() {
    private data class ToTagItemDetail(
        val addTagData: AddTagItem,
        val isOpenFromPost: Boolean = true
    ) : NavDirections {
        override fun getActionId(): Int = R.id.to_tag_item_detail
        override fun getArguments(): Bundle {
            val result = Bundle()
            // The type check decides how the tag item is stored under the key addTagData, trying
            // Parcelable first and then Serializable; the receiving destination has to read the
            // same keys.
            if (Parcelable::class.java.isAssignableFrom(AddTagItem::class.java)) {
                result.putParcelable("addTagData", this.addTagData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AddTagItem::class.java)) {
                result.putSerializable("addTagData", this.addTagData as Serializable)
            } else {
                // If AddTagItem is neither Parcelable nor Serializable, building the arguments
                // throws instead of leaving the item out.
                throw UnsupportedOperationException(
                    AddTagItem::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            result.putBoolean("isOpenFromPost", this.isOpenFromPost)
            return result
        }
    }

    companion object {
        /**
         * isOpenFromPost defaults to true, so a caller that leaves it out puts true into the
         * Bundle.
         */
        fun toTagItemDetail(addTagData: AddTagItem, isOpenFromPost: Boolean = true): NavDirections =
            ToTagItemDetail(addTagData, isOpenFromPost)

        fun toTipsUpLoadReview(): NavDirections =
            ActionOnlyNavDirections(R.id.to_tips_up_load_review)

        /**
         * This and the next two factories only forward their arguments, unchanged, to the matching
         * graph-wide actions.
         */
        fun globalActionCameraFragmentToNavigationCameraConfirm(
            galleryImage: GalleryImage,
            hintMessage: String?,
            fromFragmentName: String? = null
        ) =
            PostTipsNavGraphDirections.globalActionCameraFragmentToNavigationCameraConfirm(
                galleryImage,
                hintMessage,
                fromFragmentName
            )

        fun globalActionNavigationTagItemDetailToCameraFragment() =
            PostTipsNavGraphDirections.globalActionNavigationTagItemDetailToCameraFragment()

        fun globalActionNavigationSolmeRixToImageFromLocal(isPostTips: Boolean = true) =
            PostTipsNavGraphDirections.globalActionNavigationSolmeRixToImageFromLocal(isPostTips)
    }
}
