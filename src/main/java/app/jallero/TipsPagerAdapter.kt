/*
 * Supplies a fixed list of tag-item fragments to ViewPager2, keyed by the ids in fragmentIds.
 * createFragment records each id it hands out. containsItem accepts an id only if it was recorded
 * and is still listed. After replaceFragments rewrites the ids from fragment hash codes and calls
 * notifyDataSetChanged, the pager therefore drops fragments whose ids are gone.
 */
package app.jallero

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dorritor.circle.architecture.ui.tips.addtags.fragmentItem.PostTipsAddTagItemFragment
import java.util.HashSet

class TipsPagerAdapter(
    private val hostFragment: Fragment,
    private val fragmentList: List<Fragment>,
    private val fragmentIds: MutableList<Long>
) : FragmentStateAdapter(
    hostFragment
) {
    private val fragmentIdSet: HashSet<Long> = HashSet()

    /**
     * 只把已经创建过 fragment 的 id 视为已存在
     */
    override fun containsItem(itemId: Long): Boolean {
        return fragmentIdSet.contains(itemId) && fragmentIds.contains(itemId)
    }

    override fun getItemCount(): Int = fragmentList.size

    override fun getItemId(position: Int): Long {
        return fragmentIds[position]
    }

    override fun createFragment(position: Int): PostTipsAddTagItemFragment {
        fragmentIdSet.add(fragmentIds[position])
        // This throws ClassCastException if the fragment at this position is not a
        // PostTipsAddTagItemFragment.
        return fragmentList[position] as PostTipsAddTagItemFragment
    }

    fun replaceFragments(fragmentLists: List<Fragment>) {
        fragmentIds.clear()
        fragmentLists.forEach {
            fragmentIds.add(it.hashCode().toLong())
        }
        notifyDataSetChanged()
    }
}
