package com.dorritor.circle.architecture.ui.tag.detail

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class ItemDetailPagerAdapter(val fragment: Fragment, private val searchTabs: List<Fragment>) : FragmentStateAdapter(fragment) {
    /**
     * Returns the same instance held in searchTabs rather than building a new one, so each list
     * entry should be a fresh fragment; a position outside the list throws
     * IndexOutOfBoundsException.
     */
    override fun createFragment(position: Int): Fragment = searchTabs[position]
    /**
     * The pager shows exactly one page per list entry; an empty list shows no pages.
     */
    override fun getItemCount(): Int = searchTabs.size
}
