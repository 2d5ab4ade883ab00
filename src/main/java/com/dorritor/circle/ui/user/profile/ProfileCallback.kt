package com.dorritor.circle.ui.user.profile

/**
 * What the profile screen asks of the fragment shown in each of its tabs.
 */
interface ProfileCallback {

    /** Shows the tab's content again from its first page. */
    fun refreshData()

    /** The tab became the selected one. */
    fun onTabSelected() {}

    /** Another tab was selected. */
    fun onTabDeselected() {}
}
