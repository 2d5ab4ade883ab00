package com.dorritor.circle.ui.splash.tutorial

import android.os.Bundle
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
     * Returns a new instance of the page at this position with a copy of its arguments, so a page
     * recreated by the adapter gets a fresh fragment object; position must be within the list.
     */
    override fun createFragment(position: Int): Fragment {
        val template = onBoardingTabs[position]
        return fragment.childFragmentManager.fragmentFactory
            .instantiate(template.javaClass.classLoader!!, template.javaClass.name)
            .apply { arguments = template.arguments?.let { Bundle(it) } }
    }
}
