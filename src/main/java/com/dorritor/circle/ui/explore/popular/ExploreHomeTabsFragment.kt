/*
 * Builds a pager with one page per ExploreHomeTab.TabItemType value, and TabLayoutMediator keeps
 * the tab strip in step with it. The starting tab comes from the arguments and is set without
 * animation. selectTab later moves the pager with animation, but it does nothing before
 * onCreateView or after onDestroyView, while pager is null.
 */
package com.dorritor.circle.ui.explore.popular

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.viewpager2.widget.ViewPager2
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.fastretailing.renleria.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * The explore tab's root screen: the For You and Following pages under a tab strip, opened on the
 * tab named by its [ExploreTabKeyInfo] argument.
 */
class ExploreHomeFragment : NewBaseFragment() {
    private var pager: ViewPager2? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_explore_home_tabs, container, false)
        // Tab order follows the enum's declaration order, and the mediator titles tab i from
        // tabs[i].
        val tabs = ExploreHomeTab.TabItemType.values().map { ExploreHomeTab(it) }
        val viewPager = view.findViewById<ViewPager2>(R.id.explore_home_pager)
        viewPager.adapter = ExploreHomePagerAdapter(this, tabs)
        TabLayoutMediator(view.findViewById<TabLayout>(R.id.explore_home_tabs), viewPager) { tab, position ->
            tab.setText(tabs[position].getTitleResourceId())
        }.attach()
        // Without the argument, or with the null one newInstance puts by default, the pager stays
        // on its first page, index 0.
        arguments?.getParcelable<ExploreTabKeyInfo>(ARG_TAB_KEY_INFO)?.let { viewPager.setCurrentItem(it.tabIndex, false) }
        pager = viewPager
        return view
    }

    override fun onBindViewModel() {
        // The pages bind their own view models.
    }

    override fun onDestroyView() {
        // Dropped before the view is destroyed, so the fragment, which outlives its view, holds no
        // old pager.
        pager = null
        super.onDestroyView()
    }

    fun selectTab(tabIndex: Int) {
        pager?.setCurrentItem(tabIndex, true)
    }

    companion object {
        private const val ARG_TAB_KEY_INFO = "explore_tab_key_info"

        fun newInstance(exploreTabKeyInfo: ExploreTabKeyInfo? = null): ExploreHomeFragment =
            ExploreHomeFragment().apply { arguments = bundleOf(ARG_TAB_KEY_INFO to exploreTabKeyInfo) }
    }
}
