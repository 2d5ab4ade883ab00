package app.di.discover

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
        // Returns the fragment held by the tab, so the same instance is handed back each time the
        // adapter asks for it.
        return discoverTabs[position].getFragment()
    }
}
