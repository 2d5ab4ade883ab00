/*
 * Builds the NavDirections objects that the tag item screens pass to navigation. Two actions are
 * built here as private data classes, each pairing an action id with an argument Bundle. The other
 * three forward to PostNavGraphDirections, so their ids and argument keys come from that class.
 * The private constructor means callers reach every action only through the companion functions.
 */
package com.dorritor.circle.architecture.ui.tag

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dorritor.circle.PostNavGraphDirections
import com.fastretailing.renleria.R
import com.dorritor.circle.data.model.GalleryImage

class TagItemFragmentDirections private constructor() {
    companion object {
        /**
         * Without an argument, the detail screen is told it was opened from a post.
         */
        fun toTagItemDetail(isOpenFromPost: Boolean = true): NavDirections = ToTagItemDetail(isOpenFromPost)
        /**
         * Delegates to RenleRiaDirections so the camera confirm action keeps a single argument
         * layout shared across screens.
         */
        fun globalActionCameraFragmentToNavigationCameraConfirm(
            galleryImage: GalleryImage,
            hintMessage: String?,
            fromFragmentName: String? = null
        ): NavDirections =
            PostNavGraphDirections.globalActionCameraFragmentToNavigationCameraConfirm(
                galleryImage,
                hintMessage,
                fromFragmentName
            )

        fun globalActionNavigationTagItemDetailToCameraFragment(): NavDirections =
            PostNavGraphDirections.globalActionNavigationTagItemDetailToCameraFragment()

        fun globalActionNavigationSolmeRixToImageFromLocal(isPostTips: Boolean = true): NavDirections =
            PostNavGraphDirections.globalActionNavigationSolmeRixToImageFromLocal(isPostTips)

        /**
         * Every parameter has a default, so a bare call still produces a complete Bundle with
         * three null strings and false.
         */
        fun toOutfitUploadFragment(
            imagePath: String? = null,
            sourceImageFileName: String? = null,
            caption: String? = null,
            isStartFromUploadScreen: Boolean = false
        ): NavDirections =
            ToOutfitUploadFragment(imagePath, sourceImageFileName, caption, isStartFromUploadScreen)
    }

    /**
     * As a data class, two instances with the same flag compare equal, so identical navigation
     * requests are equal values.
     */
    private data class ToTagItemDetail(val isOpenFromPost: Boolean = true) : NavDirections {
        override fun getActionId(): Int = R.id.to_tag_item_detail
        override fun getArguments(): Bundle {
                val result = Bundle()
                // The key must match the argument name the destination reads;
                // toTagItemDetail(false) yields a Bundle with isOpenFromPost set to false.
                result.putBoolean("isOpenFromPost", this.isOpenFromPost)
                return result
            }
    }

    private data class ToOutfitUploadFragment(
        val imagePath: String? = null,
        val sourceImageFileName: String? = null,
        val caption: String? = null,
        val isStartFromUploadScreen: Boolean = false
    ) : NavDirections {
        override fun getActionId(): Int = R.id.to_outfit_upload_fragment
        override fun getArguments(): Bundle {
                val result = Bundle()
                // putString stores null values as well, so each key is present in the Bundle even
                // when its argument was left out.
                result.putString("imagePath", this.imagePath)
                result.putString("sourceImageFileName", this.sourceImageFileName)
                result.putString("caption", this.caption)
                result.putBoolean("isStartFromUploadScreen", this.isStartFromUploadScreen)
                return result
            }
    }
}
