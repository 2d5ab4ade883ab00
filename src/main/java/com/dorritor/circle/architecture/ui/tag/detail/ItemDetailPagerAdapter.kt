package com.dorritor.circle.architecture.ui.tag.detail

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class ItemDetailPagerAdapter(val fragment: Fragment, private val searchTabs: List<Fragment>) : FragmentStateAdapter(fragment) {
    /**
     * Returns a new instance of the page's class with a copy of its arguments on every call, so a
     * page recreated by the adapter gets a fresh fragment object; a position outside the list
     * throws IndexOutOfBoundsException.
     */
    override fun createFragment(position: Int): Fragment {
        val template = searchTabs[position]
        return fragment.childFragmentManager.fragmentFactory
            .instantiate(template.javaClass.classLoader!!, template.javaClass.name)
            .apply { arguments = template.arguments?.let { Bundle(it) } }
    }
    /**
     * The pager shows exactly one page per list entry; an empty list shows no pages.
     */
    override fun getItemCount(): Int = searchTabs.size
}
