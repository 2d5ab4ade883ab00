/*
 * Maps each OOTD tab to its fragment, title string and position index, and turns a position into a
 * tab item key.
 */
package com.dorritor.circle.architecture.ui.ootd

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.ui.ootd.today.TodayFragment
import com.dorritor.circle.architecture.ui.ootd.tomorrow.TomorrowFragment

class OotdTabs constructor(val ootdTab: OotdTab) {

  fun createFragment(): Fragment {
    // The when covers the enum exhaustively, so adding a tab value fails to compile until it gets
    // a branch here.
    return when (ootdTab) {
      OotdTab.TODAY -> TodayFragment.newInstance(ootdTab.index)
      OotdTab.TOMORROW -> TomorrowFragment.newInstance(ootdTab.index)
    }
  }

  enum class OotdTab(
    @StringRes val title: Int,
    val index: Int
  ) {
    TODAY(R.string.ootd_tab_today, 0),
    TOMORROW(R.string.ootd_tab_tomorrow, 1);

    companion object {
      private const val TODAY_ITEM = "BtnToday"
      private const val TOMORROW_ITEM = "BtnTomorrow"

      /**
       * For example, 1 gives TOMORROW_ITEM, while null or any index other than 0 and 1 falls back
       * to TODAY_ITEM.
       */
      fun getTabItemKey(position: Int?): String {
        return when (position) {
          TODAY.index -> TODAY_ITEM
          TOMORROW.index -> TOMORROW_ITEM
          else -> TODAY_ITEM
        }
      }
    }
  }
}
