package com.dorritor.circle.architecture.ui.ootd

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class OotdPagerAdapter(val fragment: Fragment, private val searchTabs: List<OotdTabs>) :
    FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        return searchTabs.size
    }

    /**
     * Each page gets a new fragment, built by its tab.
     */
    override fun createFragment(position: Int): Fragment {
        return searchTabs[position].createFragment()
    }
}
