/*
 * Creates one fragment page per SaveTab, and the tab list fixes the page count and order.
 */
package com.dorritor.circle.architecture.ui.user.profile.info.saves

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class SaveHomePagerAdapter(
    val fragment: Fragment,
    private val saveTabs: List<SaveTab>
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = saveTabs.size

    /**
     * The position must lie within saveTabs.
     */
    override fun createFragment(position: Int) = saveTabs[position].getFragment()
}
