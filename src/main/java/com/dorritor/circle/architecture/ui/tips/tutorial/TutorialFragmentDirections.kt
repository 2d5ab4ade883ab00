/*
 * Supplies the NavDirections that take the tips tutorial to the post tips home destination.
 */
package com.dorritor.circle.architecture.ui.tips.tutorial

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.fastretailing.renleria.R

class TutorialFragmentDirections private constructor() {
    companion object {
        fun actionToPostTipsHome(): NavDirections = ActionOnlyNavDirections(R.id.to_post_tips_home)
    }
}
