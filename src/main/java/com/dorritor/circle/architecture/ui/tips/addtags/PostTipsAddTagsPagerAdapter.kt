package com.dorritor.circle.architecture.ui.tips.addtags

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.dorritor.circle.architecture.ui.tips.addtags.fragmentItem.PostTipsAddTagItemFragment

class PostTipsAddTagsPagerAdapter(
    val fragment: Fragment,
    private val fragmentList: List<PostTipsAddTagItemFragment>,
    private val fragmentIds: MutableList<Long>
) : FragmentStateAdapter(fragment) {

    private val createIds = hashSetOf<Long>()

    /**
     * Ids are rebuilt from the given list, but the item count still comes from fragmentList, so
     * both lists must have the same size or indexing fails.
     */
    fun update(fragmentLists: List<Fragment>) {
        fragmentIds.clear()
        fragmentLists.forEach {
            fragmentIds.add(it.hashCode().toLong())
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return fragmentList.size
    }

    /**
     * An id is recorded only once its fragment is created, so containsItem reports false for pages
     * not yet created.
     */
    override fun createFragment(position: Int): PostTipsAddTagItemFragment {
        createIds.add(fragmentIds[position])
        return fragmentList[position]
    }

    override fun getItemId(position: Int): Long = fragmentIds[position]

    /**
     * A page whose id was never created, or is no longer in the list, is treated as removed, and
     * its saved state is dropped.
     */
    override fun containsItem(itemId: Long): Boolean = createIds.contains(itemId) && fragmentIds.contains(itemId)
}
