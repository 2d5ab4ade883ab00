/*
 * ViewPager2 adapter that shows one page per search tab, taking the page count from the tab list
 * and letting each tab build its own page fragment.
 */
package com.dorritor.circle.architecture.ui.search.suggestion

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The tab list is read by position, so its order is the page order.
 */
class SearchSuggestionPagerAdapter(val fragment: Fragment, private val searchTabs: List<SearchTab>) :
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
