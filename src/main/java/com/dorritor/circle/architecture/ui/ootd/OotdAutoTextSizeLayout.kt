/*
 * Shrinks the text of its TextView children in steps until their summed widths fit the width it is
 * given. Even-indexed children get a step's countSize and odd-indexed children its textSize.
 * onMeasure saves the measure specs first, then calls fitTextSize once per step while the children
 * are still too wide. The final size comes from RelativeLayout's own measuring afterwards.
 */
package com.dorritor.circle.architecture.ui.ootd

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import com.dorritor.circle.architecture.ui.ootd.TextSizeData

import com.fastretailing.renleria.R

class OotdAutoTextSizeLayout @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
  /**
   * Steps are tried in list order, and the last one stays applied even if the text still does not
   * fit.
   */
  private val textSizeSteps = listOf(
    TextSizeData(
      resources.getDimensionPixelSize(R.dimen.dp_13),
      resources.getDimensionPixelSize(R.dimen.dp_12)
    ),
    TextSizeData(
      resources.getDimensionPixelSize(R.dimen.dp_12),
      resources.getDimensionPixelSize(R.dimen.dp_11)
    ),
    TextSizeData(
      resources.getDimensionPixelSize(R.dimen.dp_11),
      resources.getDimensionPixelSize(R.dimen.dp_10)
    )
  )
  private var totalWidth = 0
  private var maxWidth = 0
  private var maxHeight = 0
  /**
   * Saved by onMeasure so fitTextSize can measure children with the current pass's specs;
   * fitTextSize must not run before they are set.
   */
  private var widthMeasureSpec = 0
  private var heightMeasureSpec = 0

  private fun fitTextSize(textSizeData: TextSizeData) {
    // Reset on every call, so the width reflects only the step just applied.
    totalWidth = 0
    for (index in 0 until childCount) {
      // Throws ClassCastException if any child is not a TextView.
      val child = getChildAt(index) as TextView
      when {
        index % 2 == 0 -> child.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeData.countSize.toFloat())
        else -> child.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeData.textSize.toFloat())
      }

      measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
      when {
        index == childCount - 1 -> setMeasuredDimension(
          child.measuredWidth,
          maxHeight
        )
        else -> setMeasuredDimension(maxWidth, maxHeight)
      }
      val childParams = child.layoutParams as ViewGroup.MarginLayoutParams
      // Only the left margin is added, so a right margin does not count toward the fit check.
      totalWidth += (child.measuredWidth + childParams.leftMargin)
    }
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    // With no children there is nothing to fit and only super.onMeasure runs.
    if (childCount == 0) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec)
      return
    }

    this.widthMeasureSpec = widthMeasureSpec
    this.heightMeasureSpec = heightMeasureSpec
    maxWidth = View.MeasureSpec.getSize(widthMeasureSpec)
    maxHeight = View.MeasureSpec.getSize(heightMeasureSpec)

    // For example, with maxWidth 300: step 0 gives 340, so step 1 is applied; if that gives 290,
    // the step 2 pass only sets the measured size and the text stays at step 1.
    textSizeSteps.forEachIndexed { index, textSizeData ->
      if (index == 0) {
        // The first step is always applied, so text made smaller by a narrower earlier pass is
        // enlarged again before fitting.
        fitTextSize(textSizeData)
      }
      if (totalWidth > maxWidth) {
        fitTextSize(textSizeData)
      } else {
        setMeasuredDimension(maxWidth, maxHeight)
      }
    }
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
  }
}
