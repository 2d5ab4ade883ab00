/*
 * Feeds ViewPager2 one page per SaveTab: getItemCount reports the list size, so createFragment
 * only receives positions inside the list and builds each fragment through that tab's fragment()
 * factory.
 */
package app.saves

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dorritor.circle.architecture.ui.user.profile.info.saves.SaveTab

/**
 * Adapter for displaying save tab fragments in ViewPager2.
 */
class SaveTabsPagerAdapter(
    private val fragment: Fragment,
    private val saveTabs: List<SaveTab>
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = saveTabs.size

    override fun createFragment(position: Int): Fragment {
        return saveTabs[position].fragment()
    }
}
