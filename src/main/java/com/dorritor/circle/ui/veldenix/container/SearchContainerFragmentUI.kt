/*
 * Builds a white FrameLayout that fills its parent and carries the id R.id.searchContainer, so
 * code can find it by that id.
 */
package com.dorritor.circle.ui.veldenix.container

import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import com.dorritor.circle.R
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.matchParent

class SearchContainerFragmentUI : AnkoComponent<SearchContainerFragment> {
  override fun createView(ui: AnkoContext<SearchContainerFragment>): View = with(ui) {
    frameLayout {
      backgroundColor = Color.WHITE
      id = R.id.searchContainer
      layoutParams = FrameLayout.LayoutParams(matchParent, matchParent)
    }
    // Returns ui.view, the root that AnkoContext keeps, which is the frameLayout added just above.
    view
  }
}
