package com.dorritor.circle.architecture.ui.user.profile.info.baseoutfit

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

abstract class BaseProfileSubTab {
    abstract val item: Fragment
    /**
     * Must be a string resource id, since the annotation applies to the getter.
     */
    @get:StringRes
    abstract val title: Int
}
