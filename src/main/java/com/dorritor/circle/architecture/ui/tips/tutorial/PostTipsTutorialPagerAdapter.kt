/*
 * Feeds ViewPager2 a fixed list of tutorial pages: the page count is the list size, and each
 * position returns the fragment already at that index.
 */
package com.dorritor.circle.architecture.ui.tips.tutorial

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class PostTipsTutorialPagerAdapter(
  val fragment: Fragment,
  private val onBoardingTabs: List<PostTipsTutorialPageFragment>
) :
  FragmentStateAdapter(fragment) {
  override fun getItemCount(): Int = onBoardingTabs.size

  override fun createFragment(position: Int): Fragment = onBoardingTabs[position]
}
