/*
 * Declares the navigation action that opens the tips upload review preview screen, with no
 * arguments passed.
 */
package com.dorritor.circle.architecture.ui.tips.review.post

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.fastretailing.renleria.R

abstract class PostTipsReviewNavigation {
    companion object {
        fun toReviewPreviewAction(): NavDirections = ActionOnlyNavDirections(R.id.to_tips_upload_review_preview)
    }
}
