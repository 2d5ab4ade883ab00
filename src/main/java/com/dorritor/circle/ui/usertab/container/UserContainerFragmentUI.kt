/*
 * Builds the fragment's view with Anko as a single RelativeLayout that fills its parent and
 * carries the id R.id.userMainContainer, so code can find it by that id.
 */
package com.dorritor.circle.ui.usertab.container

import android.widget.RelativeLayout
import com.dorritor.circle.R
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout

class UserContainerFragmentUI : AnkoComponent<UserContainerFragment> {

  /**
   * with(ui) yields the relativeLayout, its last expression, as the created view.
   */
  override fun createView(ui: AnkoContext<UserContainerFragment>) = with(ui) {
    relativeLayout {
      id = R.id.userMainContainer
      layoutParams = RelativeLayout.LayoutParams(matchParent, matchParent)
    }
  }
}
