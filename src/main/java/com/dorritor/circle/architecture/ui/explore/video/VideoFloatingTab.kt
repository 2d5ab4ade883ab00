/*
 * Describes one tab of the video detail dialog by its type and builds that tab's page fragment, a
 * new instance on every call.
 */
package com.dorritor.circle.architecture.ui.explore.video

import androidx.fragment.app.Fragment
import com.fastretailing.renleria.R

class VideoFloatingTab(
  val type: TabItemType,
) {
  enum class TabItemType(val titleResourceId: Int, val index: Int) {
    OUTFIT(R.string.shared_tab_outfits, 0),
    ITEM(R.string.shared_tab_items, 1);

    companion object
  }

  fun createFragment(): Fragment {
    return when(type) {
      TabItemType.OUTFIT -> VideoDetailOutfitTabFragment.newInstance()
      TabItemType.ITEM -> VideoDetailItemTabFragment.newInstance()
    }
  }
}
