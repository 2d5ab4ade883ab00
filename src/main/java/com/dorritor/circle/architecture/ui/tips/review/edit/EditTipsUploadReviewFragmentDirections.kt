/*
 * Supplies an argument-free navigation action to the review preview destination, reached only
 * through the companion since the constructor is private.
 */
package com.dorritor.circle.architecture.ui.tips.review.edit

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorritor.circle.R

class EditTipsUploadReviewFragmentDirections private constructor() {
    companion object {

        fun toTipsUploadReviewPreview(): NavDirections = ActionOnlyNavDirections(R.id.to_tips_upload_review_preview)
    }
}
