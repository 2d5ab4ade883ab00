/*
 * Reacts to the profile app bar scrolling. Each change of vertical offset asks the current pager
 * page for its next page and records the offset on the fragment. Once the bar is fully collapsed,
 * it hides the keyboard and replays the last touch 200 ms later through TouchReplayRunnable.
 */
package com.dorritor.circle.ui.user.profile

import android.os.Handler
import android.support.design.widget.AppBarLayout
import app.dialog.DialogUtils
import com.dorritor.circle.ui.user.profile.favorite.FavoriteFragment

internal class AppBarOffsetListener(val fragment: UserProfileFragment) : android.support.design.widget.AppBarLayout.OnOffsetChangedListener {

  override fun onOffsetChanged(appBar: AppBarLayout, verticalOffset: Int) {
    fragment.ui.viewPager?.let { vp ->
      val currentFragment = fragment.userProfilePagerAdapter.instantiateItem(vp, vp.currentItem)
      if (verticalOffset != fragment.appBarOffset) {
        (currentFragment as? ProfileCallback)?.onLoadNextPage()
        fragment.appBarOffset = verticalOffset
      }
      if (currentFragment is FavoriteFragment
          && verticalOffset == 0
          && currentFragment.isFirstItemAligned()) {
        fragment.scrollToTop()
      }
    }
    // This is true only when the bar is fully collapsed; for example, offset -300 with a scroll
    // range of 300 gives 0.
    if (Math.abs(verticalOffset) - appBar.totalScrollRange == 0) {
      fragment.ui.lastTouchEvent?.let {
        val start = it.y
        val end = it.y
        val context = fragment.requireContext()
        DialogUtils.hideKeyboard(context)
        Handler().postDelayed(TouchReplayRunnable(it, this@AppBarOffsetListener), 200)
      }
    }
  }

}
