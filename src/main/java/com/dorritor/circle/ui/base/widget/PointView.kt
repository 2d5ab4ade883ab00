/*
 * Builds one dot with Anko: a fixed-size container holds a transparent backdrop and a clickable
 * inner layout with two stacked dots. The selected dot shows when isSelect is true and the plain
 * dot otherwise. A tap on the inner layout passes this view's index to onClicked through
 * onDebouncedClick. The four views are kept in fields so callers can change them after
 * construction.
 */
package com.dorritor.circle.ui.base.widget

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.fastretailing.renleria.R
import com.dorritor.circle.extension.onDebouncedClick
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dimen
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.view

class PointView(
  context: Context,
  private val isSelect: Boolean,
  private val index: Int,
  private var onClicked: (Int) -> Unit
) : LinearLayout(context) {
  /**
   * Assigned during init, so they are set once the constructor returns and let callers switch
   * which dot shows without rebuilding the view.
   */
  internal lateinit var vPoint: View
  internal lateinit var vPointSelected: View
  internal lateinit var vTransparent: View
  internal lateinit var vPointContainer: RelativeLayout

  init {
    // The outer container takes the itemPointContainer size on both sides, and every child is
    // centred in it.
    AnkoContext.createDelegate(this).relativeLayout {
      layoutParams = RelativeLayout.LayoutParams(
        dimen(R.dimen.itemPointContainer),
        dimen(R.dimen.itemPointContainer)
      )
      view {
        backgroundResource = R.drawable.bg_point_transparent
      }.lparams(
        dimen(R.dimen.itemPointTransparentView),
        dimen(R.dimen.itemPointTransparentView)
      ) {
        addRule(RelativeLayout.CENTER_IN_PARENT)
      }.apply {
        vTransparent = this
      }
      relativeLayout {
        // Only the inner layout is clickable, so taps on the transparent backdrop outside it are
        // not reported.
        onDebouncedClick {
          onClicked.invoke(index)
        }
        view {
          // Exactly one of the two dots is visible, chosen by isSelect at construction; the other
          // is GONE and takes no space.
          visibility = when (isSelect) {
            true -> View.VISIBLE
            else -> View.GONE
          }
          backgroundResource = R.drawable.ic_point_view_selected_new
        }.lparams(
          dimen(R.dimen.itemPointSizeContainer),
          dimen(R.dimen.itemPointSizeContainer)
        ) {
          addRule(RelativeLayout.CENTER_IN_PARENT)
        }.apply {
          vPointSelected = this
        }
        view {
          visibility = when (isSelect) {
            true -> View.GONE
            else -> View.VISIBLE
          }
          backgroundResource = R.drawable.ic_point_view_new
        }.lparams(
          dimen(R.dimen.itemPointSizeNoSelect),
          dimen(R.dimen.itemPointSizeNoSelect)
        ) {
          addRule(RelativeLayout.CENTER_IN_PARENT)
        }.apply {
          vPoint = this
        }
      }.lparams(
        dimen(R.dimen.itemPointSizeContainer),
        dimen(R.dimen.itemPointSizeContainer)
      ) {
        addRule(RelativeLayout.CENTER_IN_PARENT)
      }.apply {
        vPointContainer = this
      }
    }
  }
}
