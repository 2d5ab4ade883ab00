/*
 * Supplies ViewPager2 with the fragments passed in, one page per list entry, with position
 * indexing searchTabs directly.
 */
package app.tips.detail

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class SearchTabsPagerAdapter(
    private val fragment: Fragment,
    private val searchTabs: List<Fragment>
) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = searchTabs.size

    override fun createFragment(position: Int): Fragment {
        return searchTabs[position]
    }
}
