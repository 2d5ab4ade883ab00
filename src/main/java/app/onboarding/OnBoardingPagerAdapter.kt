/*
 * Serves a fixed list of prebuilt fragments to ViewPager2, one page per entry, returning the same
 * instance for each position.
 */
package app.onboarding

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class OnBoardingPagerAdapter(
    private val fragment: Fragment,
    private val onBoardingTabs: List<Fragment>,
) : FragmentStateAdapter(fragment) {
    override fun getItemCount() = onBoardingTabs.size
    override fun createFragment(position: Int) = onBoardingTabs[position]
}
