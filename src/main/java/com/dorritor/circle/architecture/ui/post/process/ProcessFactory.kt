/*
 * Builds the navigation action to the tag item destination from its action id alone, carrying no
 * arguments.
 */
package com.dorritor.circle.architecture.ui.post.process

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.fastretailing.renleria.R

sealed class ProcessFactory private constructor() {

    companion object ProcessFactoryCompanion {

        fun createProcess(): NavDirections {
            return ActionOnlyNavDirections(R.id.to_tag_item)
        }
    }
}
