package com.dorritor.circle.architecture.ui.discover

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * One page per tab, in list order.
 */
class DiscoverPagerAdapter(val fragment: Fragment, val discoverTabs: List<DiscoverTab>) :
        FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = discoverTabs.size

    /**
     * Returns the tab's stored fragment instance instead of building a new one, so the same
     * instance is handed back on every call for that position.
     */
    override fun createFragment(position: Int): Fragment {
        return discoverTabs[position].getFragment()
    }
}
