/*
 * Describes one profile sub-tab: the fragment it shows and the string resource used as its title.
 */
package com.dorritor.circle.architecture.ui.user.profile.info.baseoutfit

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

abstract class BaseProfileSubTab {
    abstract fun createFragment(): Fragment
    /**
     * Must be a string resource id.
     */
    @StringRes
    abstract fun getTitleResId(): Int
}
