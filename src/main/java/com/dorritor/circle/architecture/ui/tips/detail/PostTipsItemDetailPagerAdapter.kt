package com.dorritor.circle.architecture.ui.tips.detail

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Pages are created up front and handed in; the adapter builds each page from the matching one.
 */
class PostTipsItemDetailPagerAdapter(
    val fragment: Fragment,
    private val searchTabs: List<Fragment>,
) : FragmentStateAdapter(fragment) {

    override fun getItemCount() = searchTabs.size

    /**
     * Returns a new instance of the page's class with a copy of its arguments on every call,
     * so a page recreated by the adapter gets a fresh fragment object.
     */
    override fun createFragment(position: Int): Fragment {
        val template = searchTabs[position]
        return fragment.childFragmentManager.fragmentFactory
            .instantiate(template.javaClass.classLoader!!, template.javaClass.name)
            .apply { arguments = template.arguments?.let { Bundle(it) } }
    }

}
