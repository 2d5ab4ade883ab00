package com.dorritor.circle.architecture.ui.ootd

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class OotdPagerAdapter(val fragment: Fragment, private val searchTabs: List<OotdTabs>) :
    FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        return searchTabs.size
    }

    /**
     * The tab must already hold its fragment: a null item throws NullPointerException here.
     */
    override fun createFragment(position: Int): Fragment {
        return searchTabs[position].item!!
    }
}
