/*
 * Places a TextView and a second view so that the second sits right after the text's last line
 * when there is room, and otherwise under the text. onMeasure requires exactly two children with a
 * TextView first and measures both. It then rebuilds the text's lines with a StaticLayout to
 * record the last line's top, bottom and right edge, and stores one of three states. onLayout
 * reads that state and those fields, so it relies on a measure pass having run first. With the
 * initial state 0 it positions nothing.
 */
package com.dorritor.circle.architecture.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.Layout
import android.text.StaticLayout
import android.text.TextDirectionHeuristics
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import kotlin.math.max

/**
 * Lays out a TextView and a second view, placing the second view after the last line of text
 * when it fits there, otherwise below the text.
 */
class MultiLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) :
    ViewGroup(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Set on each measure pass to the first child.
     */
    private lateinit var tv: TextView
    /**
     * Last-line metrics, filled by measureLastLine and read by onLayout.
     */
    private var lastLineTop = 0
    private var lastLineBottom = 0
    private var lineCount = 0
    private var lastLineRight = 0f

    /**
     * Codes for where the second view goes: one means beside the text, two means after the last
     * text line, three means under the text. onLayout handles one and two the same way.
     */
    private val stateOne = 1
    private val stateTwo = 2
    private val stateThree = 3

    private var state = 0

    private fun measureLastLine(maxWidth: Int, textView: TextView) {
        val staticLayout = buildLayout(textView, maxWidth)

        // maxLines was applied when building, so this is the last line the TextView would show.
        val lastLineNumber = staticLayout.lineCount - 1
        lastLineTop = staticLayout.getLineTop(lastLineNumber)
        lastLineBottom = staticLayout.getLineBottom(lastLineNumber)
        lineCount = staticLayout.lineCount
        // getLineRight is relative to the text area, so adding compoundPaddingLeft turns it into
        // an x offset in the TextView, which is laid out at x = 0.
        lastLineRight = staticLayout.getLineRight(lastLineNumber) + textView.compoundPaddingLeft
    }

    private fun buildLayout(textView: TextView, textWidth: Int): StaticLayout {
        // Example: a 300 px TextView with 16 px compound padding on each side lays out text in 268
        // px. Clamping keeps the builder from receiving a negative width.
        val innerWidth = (textWidth - textView.compoundPaddingLeft - textView.compoundPaddingRight).coerceAtLeast(0)
        // The builder copies the TextView's own spacing, padding, break, hyphenation and
        // line-limit settings so the computed lines match the displayed ones.
        val staticLayoutBuilder = StaticLayout.Builder.obtain(
            textView.text, 0, textView.text.length,
            textView.paint, innerWidth
        )
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setTextDirection(TextDirectionHeuristics.FIRSTSTRONG_LTR)
            .setLineSpacing(textView.lineSpacingExtra, textView.lineSpacingMultiplier)
            .setIncludePad(textView.includeFontPadding)
            .setBreakStrategy(textView.breakStrategy)
            .setHyphenationFrequency(textView.hyphenationFrequency)
            .setMaxLines(textView.maxLines)
        staticLayoutBuilder.setJustificationMode(textView.justificationMode)
        // Ellipsizing is copied only when the TextView has no key listener.
        if (textView.ellipsize != null && textView.keyListener == null) {
            staticLayoutBuilder.setEllipsize(textView.ellipsize)
                .setEllipsizedWidth(innerWidth)
        }
        return staticLayoutBuilder.build()
    }

    override fun generateDefaultLayoutParams(): LayoutParams {
        // Plain or missing params become MarginLayoutParams so the casts on the second child's
        // params succeed.
        return MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    /**
     * Params from another parent type are converted the same way.
     */
    override fun generateLayoutParams(p: LayoutParams): LayoutParams {
        return MarginLayoutParams(p)
    }

    override fun generateLayoutParams(attrs: AttributeSet): LayoutParams {
        return MarginLayoutParams(context, attrs)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if ((state == stateOne) || (state == stateTwo)) {
            val textView = getChildAt(0) as TextView
            val feedV2ContentLayout = getChildAt(1)
            val params = feedV2ContentLayout.layoutParams as MarginLayoutParams
            textView.layout(0, 0, textView.measuredWidth, textView.measuredHeight)
            if (feedV2ContentLayout.visibility == View.VISIBLE) {
                // The second view starts at the measured end of the last line plus its left
                // margin.
                val left = lastLineRight.toInt()
                var top = lastLineTop
                // Height of the band from the last line's top to the text's bottom padding edge.
                val textMeasureHeight = textView.bottom - textView.paddingBottom - top
                // For text of several lines, the space left under the last line is divided by the
                // line count and added to the offset.
                val lineSpace = if (lineCount == 1) {
                    0
                } else {
                    (textView.bottom - lastLineBottom) / lineCount
                }
                // Example: lastLineTop 40, text bottom 70 and bottom padding 4 give a band of 26.
                // A 16 px view is centred with (26 - 16) / 2 = 5. With two lines and
                // lastLineBottom 66, lineSpace is (70 - 66) / 2 = 2, giving top 47. Views as tall
                // as the band or taller stay at lastLineTop.
                if (feedV2ContentLayout.measuredHeight < textMeasureHeight) {
                    top += lineSpace + ((textMeasureHeight - feedV2ContentLayout.measuredHeight) / 2)
                }
                feedV2ContentLayout.layout(
                    params.leftMargin + left, top, left + feedV2ContentLayout.measuredWidth + params.leftMargin,
                    top + feedV2ContentLayout.measuredHeight
                )
            }
        } else if (state == stateThree) {
            val textView = getChildAt(0)
            val feedV2ContentLayout = getChildAt(1)
            // The second view goes under the text at x = 0. Its margins are not applied in this
            // state.
            textView.layout(0, 0, textView.measuredWidth, textView.measuredHeight)
            if (feedV2ContentLayout.visibility == View.VISIBLE) {
                feedV2ContentLayout
                    .layout(
                        0, textView.measuredHeight, feedV2ContentLayout.measuredWidth,
                        textView.measuredHeight + feedV2ContentLayout.measuredHeight
                    )
            }
        }
    }

    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var measuredHeight: Int
        val childCount = childCount
        // This is the spec size whatever the mode, and it shadows the View's measuredWidth
        // property.
        val measuredWidth: Int = MeasureSpec.getSize(widthMeasureSpec)
        // The layout depends on exactly this child order, so any other shape throws before
        // anything is measured.
        if (childCount != 2) {
            throw RuntimeException("MultiLayout child count must is 2")
        }
        val firstLayout = getChildAt(0)
        if (firstLayout !is TextView) {
            throw RuntimeException("MultiLayout first child view not a TextView")
        }
        tv = firstLayout

        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // This runs after measureChildren, so the TextView's measured width here is the current one.
        measureLastLine(tv.measuredWidth, tv)

        val feedV2ContentLayout = getChildAt(1)
        val marginLayoutParams = feedV2ContentLayout.layoutParams as MarginLayoutParams

        //stateOne,UserActionView can be on the same line
        if ((tv.measuredWidth + feedV2ContentLayout.measuredWidth + marginLayoutParams.leftMargin) <= measuredWidth) {
            // Example with 300 px available: a 200 px TextView, a 50 px view and an 8 px margin
            // need 258, so both fit and the reported width is that sum rather than the spec size.
            val width = tv.measuredWidth + feedV2ContentLayout.measuredWidth + marginLayoutParams.leftMargin
            // A second view that is not VISIBLE does not add to the height.
            measuredHeight =
                if (feedV2ContentLayout.visibility == View.VISIBLE) {
                    max(tv.measuredHeight, feedV2ContentLayout.measuredHeight)
                } else {
                    tv.measuredHeight
                }
            setMeasuredDimension(width, measuredHeight)
            state = stateOne
            return
        }

        if (getChildAt(0) is TextView) {
            //stateThree,UserActionView needs to start a new line
            if (lastLineRight + feedV2ContentLayout.measuredWidth + marginLayoutParams.leftMargin > measuredWidth) {
                // Example: if the last line ends at 280 px, then 280 + 50 + 8 = 338 exceeds 300,
                // so the second view goes below the text and the two heights add.
                measuredHeight = if (feedV2ContentLayout.visibility == View.VISIBLE) {
                    tv.measuredHeight + feedV2ContentLayout.measuredHeight
                } else {
                    tv.measuredHeight
                }
                setMeasuredDimension(tv.measuredWidth, measuredHeight)
                state = stateThree
                return
            }

            //stateTwo,UserActionView can be on the same line with the last line of text
            val textUserActionViewParent = getChildAt(0) as? TextView
            measuredHeight = textUserActionViewParent?.measuredHeight ?: 0
            // The TextView's own measured height is used, and the lastLineTop-based fallback runs
            // only when that height is 0.
            if (measuredHeight == 0) {
                measuredHeight = if (feedV2ContentLayout.visibility == View.VISIBLE) {
                    max(tv.measuredHeight, lastLineTop + feedV2ContentLayout.measuredHeight)
                } else {
                    max(tv.measuredHeight, lastLineTop)
                }
            }
            // The width follows the TextView, since the check above showed the second view fits
            // after the last line within it.
            setMeasuredDimension(tv.measuredWidth, measuredHeight)
            state = stateTwo
        }
    }
}
