/*
 * Feeds ViewPager2 one page per BaseProfileSubTab, taking the page count and order from the tabs
 * list.
 */
package com.dorritor.circle.architecture.ui.user.profile.info.baseoutfit

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class OutfitHomePagerAdapter(val fragment: Fragment, private val tabs: List<BaseProfileSubTab>) :
    FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = tabs.size
    /**
     * Valid positions run from 0 until tabs.size.
     */
    override fun createFragment(position: Int): Fragment = tabs[position].createFragment()
}
