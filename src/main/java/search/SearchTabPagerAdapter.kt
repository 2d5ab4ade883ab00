/*
 * Gives a ViewPager2 one page per search tab in list order, letting each tab build its fragment; a
 * tab returning null makes createFragment throw.
 */
package search

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.dorritor.circle.architecture.ui.search.suggestion.SearchTab

class SearchTabPagerAdapter(
    private val fragment: Fragment,
    private val searchTabs: List<SearchTab>
) : FragmentStateAdapter(fragment) {

    override fun createFragment(position: Int): Fragment {
        return searchTabs[position].createFragment()!!
    }

    override fun getItemCount(): Int = searchTabs.size
}
