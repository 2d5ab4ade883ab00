package com.dorritor.circle.architecture.ui.user.profile.info.saves

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.fastretailing.renleria.R
import com.google.android.material.tabs.TabLayout

/**
 * To iterate through the TabLayout each tab in order to measure all children and to sum up the total width of the tabs
 * Search textSizes list for the largest textSize that fully fits tab layout and change each tab text size with this
 * textSize
 */
class AutoTabLayout(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    TabLayout(context, attrs, defStyleAttr) {

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private var lastWidthMeasureSpec = 0
    private var lastHeightMeasureSpec = 0
    private var widthSize: Int = 0
    private var heightSize: Int = 0
    private var totalTabWidth: Int = 0

    private val textSizes: List<Int> = listOf(
        resources.getDimensionPixelSize(R.dimen.dp_15),
        resources.getDimensionPixelSize(R.dimen.dp_14),
        resources.getDimensionPixelSize(R.dimen.dp_13),
        resources.getDimensionPixelSize(R.dimen.dp_12),
        resources.getDimensionPixelSize(R.dimen.dp_11),
        resources.getDimensionPixelSize(R.dimen.dp_10)
    )

    var tabLayoutTextSize: Float = resources.getDimensionPixelSize(R.dimen.dp_15).toFloat()

    private fun applyTabTextSize(textSize: Float, isSet: Boolean) {
        // The width is summed afresh for each candidate size.
        totalTabWidth = 0

        tabLayoutTextSize = textSize

        // The first child of TabLayout is taken to be the LinearLayout strip holding one
        // LinearLayout per tab. Any other child type fails this cast.
        val viewGroup: ViewGroup = getChildAt(0) as LinearLayout
        for (i in 0 until viewGroup.childCount) {
            val tabLayout = (viewGroup.getChildAt(i) as LinearLayout)
            val tabLayoutCount = tabLayout.childCount
            if (isSet) {
                for (j in 0 until tabLayoutCount) {
                    if (tabLayout.getChildAt(j) is TextView) {
                        (tabLayout.getChildAt(j) as TextView).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                    }
                }
            }
            // The last specs from onMeasure are reused, so this must only run after onMeasure has
            // stored them.
            measureChildWithMargins(
                tabLayout, lastWidthMeasureSpec, 0,
                lastHeightMeasureSpec, 0
            )

            totalTabWidth += tabLayout.measuredWidth
        }
    }

    /**
     * Every tab is measured against the parent's specs before super.onMeasure, so the text size
     * picked here is the one the real layout pass uses.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Before the tab strip exists there is nothing to size, so this returns without
        // super.onMeasure.
        if (childCount == 0) {
            return
        }

        lastWidthMeasureSpec = widthMeasureSpec
        lastHeightMeasureSpec = heightMeasureSpec

        widthSize = MeasureSpec.getSize(widthMeasureSpec)
        heightSize = MeasureSpec.getSize(heightMeasureSpec)

        // Sizes run from largest to smallest. The first pass sets and measures the largest size.
        // Each later size is applied only while the total still overflows, so the loop keeps the
        // first size that fits, or the smallest one if none fits.
        textSizes.forEachIndexed { index, textSize ->
            if (index == 0) {
                applyTabTextSize(textSize.toFloat(), true)
            }
            // Example: if the tabs total 420px at 15dp in a 400px width, 15dp is applied. If that
            // still overflows, 14dp is tried, and so on down the list.
            if (totalTabWidth > widthSize) {
                applyTabTextSize(textSize.toFloat(), true)
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
