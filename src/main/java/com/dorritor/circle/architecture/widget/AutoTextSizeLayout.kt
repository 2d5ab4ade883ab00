/*
 * Sets its TextView children in one row and tries four text-size pairs, largest first, until the
 * summed child widths fit the width given by the parent. Children at even positions take the
 * pair's count size and odd ones its text size. onMeasure caches the specs and sizes in fields
 * that applyTextSize, fitPair and onLayout read, so layout relies on a prior measure pass. If even
 * the smallest pair overflows, the children are re-measured against the width already used, and
 * the first/second and third/fourth pairs are narrowed to half the width. onLayout places the
 * children left to right, centred vertically.
 */
package com.dorritor.circle.architecture.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.ui.ootd.TextSizeData

/**
 * A ViewGroup that lays its child text views out in a row and shrinks their text size
 * until the total child width fits the layout width.
 */
class AutoTextSizeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    // text sizes to try, from largest to smallest
    private val textSizes = listOf(
        TextSizeData(
            resources.getDimensionPixelSize(R.dimen.dp_15),
            resources.getDimensionPixelSize(R.dimen.dp_13)
        ),
        TextSizeData(
            resources.getDimensionPixelSize(R.dimen.dp_14),
            resources.getDimensionPixelSize(R.dimen.dp_12)
        ),
        TextSizeData(
            resources.getDimensionPixelSize(R.dimen.dp_13),
            resources.getDimensionPixelSize(R.dimen.dp_11)
        ),
        TextSizeData(
            resources.getDimensionPixelSize(R.dimen.dp_12),
            resources.getDimensionPixelSize(R.dimen.dp_10)
        )
    )
    /**
     * These are spec sizes from the last onMeasure. onLayout centres children on layoutHeight, not
     * on its own t and b arguments.
     */
    private var layoutWidth = 0
    private var layoutHeight = 0
    /**
     * This is the sum of measured widths plus left margins from the latest applyTextSize. Right
     * margins are not counted here, although onLayout advances by them.
     */
    private var totalChildWidth = 0
    private var widthMeasureSpec = 0
    private var heightMeasureSpec = 0
    private fun applyTextSize(textSizeData: TextSizeData) {
        totalChildWidth = 0
        val childNumber = childCount
        for (i in 0 until childNumber) {
            // Every child must be a TextView, or this cast throws.
            val childView = getChildAt(i) as TextView
            // Even-index children get countSize and odd-index children get textSize; the first
            // entry gives 15dp and 13dp in pixels.
            if (i % 2 == 0) {
                childView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeData.countSize.toFloat())
            } else {
                childView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeData.textSize.toFloat())
            }
            // The used width passed is 0, so each child may take up to the full layout width
            // regardless of its siblings.
            measureChildWithMargins(childView, widthMeasureSpec, 0, heightMeasureSpec, 0)
            if (i == childNumber - 1) {
                // re-measure the root view again after child is re-measured
                setMeasuredDimension(layoutWidth, layoutHeight)
            } else {
                setMeasuredDimension(layoutWidth, layoutHeight)
            }
            val p = childView.layoutParams as MarginLayoutParams
            totalChildWidth += childView.measuredWidth + p.leftMargin
        }
    }

    private fun fitPair(firstView: TextView, secondView: TextView) {
        val leftView = firstView
        var rightView = secondView
        val leftParams = firstView.layoutParams as MarginLayoutParams
        val leftWidth = leftView.measuredWidth + leftParams.leftMargin
        val rightParams = secondView.layoutParams as MarginLayoutParams
        val rightLeftMargin = rightParams.leftMargin
        // The loop counts from the room left in the half (half the width minus the left view's
        // width and margin) down to 10 px. With layoutWidth 360 and leftWidth 100 that is 80 down
        // to 10. A start below 10 runs no iterations. leftWidth is read once and not updated.
        for (i in layoutWidth / 2 - leftWidth downTo 10) {
            // Once the pair fits within half the width, later iterations skip, so the right view
            // keeps the first width that fit.
            if (rightView.measuredWidth + rightLeftMargin + leftWidth > layoutWidth / 2) {
                // TextView.setWidth fixes the view to that many pixels. The following measure
                // counts the left view's measured width as already used.
                rightView.width = i
                measureChildWithMargins(
                    rightView,
                    widthMeasureSpec,
                    leftView.measuredWidth,
                    heightMeasureSpec,
                    0
                )
                setMeasuredDimension(layoutWidth, layoutHeight)
            }
        }
    }

    /**
     * Measuring and layout cast every child's params to MarginLayoutParams, so all three
     * generators produce that type.
     */
    override fun generateDefaultLayoutParams(): LayoutParams {
        return MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    override fun generateLayoutParams(lp: LayoutParams): LayoutParams {
        return MarginLayoutParams(lp)
    }

    override fun generateLayoutParams(attrs: AttributeSet): LayoutParams {
        return MarginLayoutParams(context, attrs)
    }

    override fun onLayout(
        changed: Boolean,
        l: Int,
        t: Int,
        r: Int,
        b: Int
    ) {
        if (childCount == 0) return
        val childNumber: Int = childCount
        var totalWidth = 0
        for (i in 0 until childNumber) {
            val child = getChildAt(i) as TextView
            // With layoutHeight 100 and a child 40 px tall, top is 30.
            val top = layoutHeight / 2 - child.measuredHeight / 2
            val p = child.layoutParams as MarginLayoutParams
            val left = totalWidth + p.leftMargin
            child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
            // The position advances by the width and both margins, while left placement adds only
            // the left margin.
            totalWidth += child.measuredWidth + p.rightMargin + p.leftMargin
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (childCount == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        // The specs are stored so applyTextSize and fitPair measure children with the same specs.
        this.widthMeasureSpec = widthMeasureSpec
        this.heightMeasureSpec = heightMeasureSpec
        layoutWidth = MeasureSpec.getSize(widthMeasureSpec)
        layoutHeight = MeasureSpec.getSize(heightMeasureSpec)
        var size: TextSizeData?
        for ((index, value) in textSizes.withIndex()) {
            size = value
            // The first entry is applied up front. Each later entry is applied only while the
            // previous result still overflows, so once a size fits, the remaining entries just set
            // the measured dimension. With layoutWidth 360, if the 15/13 pair totals 400 and the
            // 14/12 pair totals 350, the 14/12 pair stays.
            if (index == 0) {
                // apply with largest size
                applyTextSize(size)
            }
            if (totalChildWidth > layoutWidth) {
                // re-measure with the next smaller text size
                applyTextSize(size)
            } else {
                setMeasuredDimension(layoutWidth, layoutHeight)
            }
        }
        // From here on at least four TextView children are required. getChildAt returns null past
        // the end and the cast then fails.
        val childOne = getChildAt(0) as TextView
        val childTwo = getChildAt(1) as TextView
        val childThree = getChildAt(2) as TextView
        val childFour = getChildAt(3) as TextView
        if (totalChildWidth > layoutWidth) {
            measureChildWithMargins(childOne, widthMeasureSpec, 0, heightMeasureSpec, 0)
            // Each later child is measured with the earlier children's widths as used space, so it
            // only gets what remains.
            measureChildWithMargins(
                childTwo,
                widthMeasureSpec,
                childOne.measuredWidth,
                heightMeasureSpec,
                0
            )
            measureChildWithMargins(
                childThree,
                widthMeasureSpec,
                childOne.measuredWidth + childTwo.measuredWidth,
                heightMeasureSpec,
                0
            )
            measureChildWithMargins(
                childFour,
                widthMeasureSpec,
                childOne.measuredWidth + childTwo.measuredWidth +
                        childThree.measuredWidth,
                heightMeasureSpec,
                0
            )
            // Each pair is compared with half the layout width. This check counts no margin, while
            // the second also counts the third child's left margin.
            if (childOne.measuredWidth + childTwo.measuredWidth > layoutWidth / 2) {
                fitPair(childOne, childTwo)
            }
            val childThreeParams = childThree.layoutParams as MarginLayoutParams
            if (childThree.measuredWidth + childFour.measuredWidth + childThreeParams.leftMargin > layoutWidth / 2) {
                fitPair(childThree, childFour)
            }
        }
    }
}
