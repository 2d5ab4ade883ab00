/*
 * A ViewPager2 adapter with one page per VideoFloatingTab in list order. Each page's fragment
 * comes from that tab's createFragment.
 */
package com.dorritor.circle.architecture.ui.explore.video

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class VideoDetailFloatingPagerAdapter(
    val fragment: Fragment, private val tabs: List<VideoFloatingTab>
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return tabs.size
    }

    override fun createFragment(position: Int) = tabs[position].createFragment()
}
