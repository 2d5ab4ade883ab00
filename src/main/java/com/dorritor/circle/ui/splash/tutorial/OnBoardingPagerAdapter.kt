package com.dorritor.circle.ui.splash.tutorial

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Displays the provided list of onboarding page [Fragment]s.
 */
class OnBoardingPagerAdapter(
    val fragment: Fragment,
    private val onBoardingTabs: List<OnBoardingPageFragment>
) :
    FragmentStateAdapter(fragment) {

    /**
     * Page count always equals the supplied list size.
     */
    override fun getItemCount(): Int = onBoardingTabs.size

    /**
     * Returns the prebuilt instance at this position instead of creating a new one; position must
     * be within the list.
     */
    override fun createFragment(position: Int): Fragment {
        return onBoardingTabs[position]
    }
}
