package app.di.discover

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dorritor.circle.architecture.ui.discover.DiscoverTab

class DiscoverPagerAdapter(
    private val fragment: Fragment,
    private val discoverTabs: List<DiscoverTab>
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return discoverTabs.size
    }

    override fun createFragment(position: Int): Fragment {
        // Builds a new instance of the tab's fragment class with a copy of its arguments, so each
        // request gets a fragment that has not been used before.
        val template = discoverTabs[position].getFragment()
        return fragment.childFragmentManager.fragmentFactory
            .instantiate(fragment.requireContext().classLoader, template.javaClass.name)
            .apply { arguments = template.arguments?.let { Bundle(it) } }
    }
}
