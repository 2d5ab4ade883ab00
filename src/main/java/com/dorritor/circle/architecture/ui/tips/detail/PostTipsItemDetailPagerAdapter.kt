package com.dorritor.circle.architecture.ui.tips.detail

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Pages are created up front and handed in; the adapter only indexes them.
 */
class PostTipsItemDetailPagerAdapter(
    val fragment: Fragment,
    private val searchTabs: List<Fragment>,
) : FragmentStateAdapter(fragment) {

    override fun getItemCount() = searchTabs.size

    /**
     * Returns the same instance every call, so a page recreated by the adapter reuses that
     * fragment object.
     */
    override fun createFragment(position: Int): Fragment = searchTabs[position]

}
