package com.dorritor.circle.architecture.base

/**
 * A screen that names itself to analytics and shows or hides the bottom navigation; a child
 * dialog hides the navigation while it is open.
 */
interface ScreenTrackingCallback {
    fun hideBottomNavigation()

    fun showBottomNavigation()

    fun getCurrentScreenFirebaseName(): String

    fun onBindViewModel()

    fun onChildDialogShown() = hideBottomNavigation()

    fun onChildDialogHidden() = showBottomNavigation()
}
