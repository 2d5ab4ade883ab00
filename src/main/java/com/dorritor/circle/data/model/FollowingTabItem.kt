/*
 * Pairs an integer title resource id with a Fragment instance; equality compares both values.
 */
package com.dorritor.circle.data.model

import androidx.fragment.app.Fragment

data class FollowingTabItem(
    val titleResourceId: Int,
    val fragment: Fragment
)
