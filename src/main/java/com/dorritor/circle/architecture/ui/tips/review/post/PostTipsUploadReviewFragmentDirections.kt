/*
 * Navigation actions for the post-tips review fragment. It offers one local action to the review
 * preview, and thin wrappers that forward unchanged to the post-tips nav graph's global actions,
 * so callers reach all of them through this one class.
 */
package com.dorritor.circle.architecture.ui.tips.review.post

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.dorritor.circle.PostTipsNavGraphDirections
import com.dorritor.circle.R
import com.dorritor.circle.data.model.GalleryImage

/**
 * The private constructor leaves only the companion functions in use.
 */
class PostTipsUploadReviewFragmentDirections private constructor() {
    companion object {
        fun toTipsUploadReviewPreview(): NavDirections = ActionOnlyNavDirections(R.id.to_tips_upload_review_preview)

        /**
         * fromFragmentName defaults to null, so callers may pass only the image and hint.
         */
        fun globalActionCameraFragmentToNavigationCameraConfirm(galleryImage: GalleryImage, hintMessage: String?, fromFragmentName: String? = null): NavDirections =
                PostTipsNavGraphDirections.globalActionCameraFragmentToNavigationCameraConfirm(galleryImage, hintMessage, fromFragmentName)

        fun globalActionNavigationTagItemDetailToCameraFragment(): NavDirections = PostTipsNavGraphDirections.globalActionNavigationTagItemDetailToCameraFragment()

        /**
         * isPostTips defaults to true here, so callers on this screen can omit it.
         */
        fun globalActionNavigationSolmeRixToImageFromLocal(isPostTips: Boolean = true): NavDirections = PostTipsNavGraphDirections.globalActionNavigationSolmeRixToImageFromLocal(isPostTips)
    }
}
