package com.dorritor.circle.architecture.ui.discover

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * One page per tab, in list order.
 */
class DiscoverPagerAdapter(val fragment: Fragment, val discoverTabs: List<DiscoverTab>) :
        FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = discoverTabs.size

    /**
     * Builds a new fragment of the tab's fragment class with a copy of its arguments, so every
     * call for that position gets its own instance.
     */
    override fun createFragment(position: Int): Fragment {
        val template = discoverTabs[position].getFragment()
        val page = fragment.childFragmentManager.fragmentFactory
                .instantiate(template.javaClass.classLoader, template.javaClass.name)
        page.arguments = template.arguments?.let { Bundle(it) }
        return page
    }
}
