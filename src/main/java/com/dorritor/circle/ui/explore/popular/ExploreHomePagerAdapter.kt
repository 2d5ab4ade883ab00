/*
 * Feeds ViewPager2 one page per entry of the tab list and builds each page's fragment from its
 * tab.
 */
package com.dorritor.circle.ui.explore.popular

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class ExploreHomePagerAdapter(val fragment: Fragment, private val exploreHomeTabs: List<ExploreHomeTab>) :
    FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        return exploreHomeTabs.size
    }

    override fun createFragment(position: Int): Fragment {
        // Throws if the tab returns no fragment.
        return exploreHomeTabs[position].getFragment()!!
    }
}
