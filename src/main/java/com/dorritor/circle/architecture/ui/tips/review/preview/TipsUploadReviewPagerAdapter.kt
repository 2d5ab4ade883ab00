/*
 * Pages a fixed list of preview fragments in a ViewPager2, using a separate list of stable ids.
 * update() rebuilds those ids from fragment hash codes and refreshes the pager. createFragment
 * records each id it hands out, so containsItem only recognises fragments that were both created
 * and are still listed.
 */
package com.dorritor.circle.architecture.ui.tips.review.preview

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import java.util.HashSet

class TipsUploadReviewPagerAdapter(
  val fragment: Fragment,
  private val fragmentList: List<TipsUploadReviewPreviewFragment>,
  private val fragmentIds: MutableList<Long>
) : FragmentStateAdapter(fragment) {
  /**
   * Ids already returned through createFragment; entries are never removed.
   */
  private val createIds = HashSet<Long>()

  /**
   * Clears fragmentIds before refilling, so ids follow the order of the new list. For example, two
   * fragments give two hash-code ids at positions 0 and 1.
   */
  fun update(fragmentLists: List<Fragment>) {
    fragmentIds.clear()
    fragmentLists.forEach {
      fragmentIds.add(it.hashCode().toLong())
    }
    // Cập nhật lại các Fragment
    notifyDataSetChanged()
  }

  override fun getItemCount() = fragmentList.size

  override fun createFragment(position: Int): TipsUploadReviewPreviewFragment {
    // Records the id first so that a later containsItem for this position returns true.
    createIds.add(fragmentIds[position])
    return fragmentList[position]
  }

  override fun getItemId(position: Int): Long {
    return fragmentIds[position]
  }

  /**
   * An id counts as present only if it was created and is still in the current id list, so ids
   * dropped by update() report false.
   */
  override fun containsItem(itemId: Long): Boolean {
    return createIds.contains(itemId) && fragmentIds.contains(itemId)
  }
}
