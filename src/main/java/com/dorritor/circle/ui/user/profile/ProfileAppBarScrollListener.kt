/*
 * Callback contract for reacting when a profile app bar scrolls.
 */
package com.dorritor.circle.ui.user.profile

interface ProfileAppBarScrollListener {
    fun onAppBarScrolled()
}
