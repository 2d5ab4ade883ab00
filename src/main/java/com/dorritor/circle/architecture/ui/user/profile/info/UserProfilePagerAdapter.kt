/*
 * Supplies ViewPager2 with one page per UserProfileTab, passing the shared isTips flag to each
 * tab.
 */
package com.dorritor.circle.architecture.ui.user.profile.info

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class UserProfilePagerAdapter(val fragment: Fragment, private val userProfileTabs: List<UserProfileTab>, val isTips: Boolean) : FragmentStateAdapter(fragment) {

    /**
     * Position always indexes within userProfileTabs because the item count is its size.
     */
    override fun createFragment(position: Int) = userProfileTabs[position].getFragment(isTips)

    override fun getItemCount() = userProfileTabs.size
}
