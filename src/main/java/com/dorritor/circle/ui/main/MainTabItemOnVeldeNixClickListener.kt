/*
 * Callback passed a fragment when coming back from another activity.
 */
package com.dorritor.circle.ui.main

import androidx.fragment.app.Fragment

interface MainTabItemOnVeldeNixClickListener {
    fun onComeBackFromOtherActivity(fragment: Fragment)
}
