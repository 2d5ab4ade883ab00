/*
 * Feeds a ViewPager2 one page per entry in the tab list, and asks each tab to build its own
 * fragment.
 */
package app.injection.ootd

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dorritor.circle.architecture.ui.ootd.OotdTabs

class OotdTabsAdapter(
    private val fragment: Fragment,
    private val searchTabs: List<OotdTabs>
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return searchTabs.size
    }

    override fun createFragment(position: Int): Fragment {
        // The `!!` throws a NullPointerException if a tab's createFragment returns null.
        return searchTabs[position].createFragment()!!
    }
}
