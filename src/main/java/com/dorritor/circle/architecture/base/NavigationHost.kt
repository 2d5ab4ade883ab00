package com.dorritor.circle.architecture.base

import androidx.appcompat.widget.Toolbar

/**
 * Implemented by activities that hosts toolbars.
 */
interface NavigationHost {

    /**
     * Toolbar registration function.
     *
     * @param toolbar toolbar tied to the host activity.
     */
    fun registerToolbarWithNavigation(toolbar: Toolbar)
}
