/*
 * Shows a list of avatar images in rows, each one overlapping the one before it by a styled
 * amount, and starts a new row when the next avatar would pass the right padding edge.
 * setAvatarUrls rebuilds the child ImageViews. onMeasure then sums the row heights and finds the
 * widest row. onLayout repeats the same wrapping pass to split the children into rows and place
 * them left to right. Both passes cast child params to MarginLayoutParams, which the inflation in
 * refreshAvatars supplies through generateLayoutParams.
 */
package com.dorritor.circle.architecture.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.children
import androidx.core.content.ContextCompat as ColorCompat
import app.support.BindingAdapters
import com.fastretailing.renleria.R
import kotlin.math.max

class MultiAvatarsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) :
    ViewGroup(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Horizontal pixels each avatar is pulled back over its left neighbour. It is read as the
     * styleable's index-0 dimension, truncated toward zero, and defaults to 0.
     */
    private val overlap: Int
    private var avatarUrls: List<String> = listOf()
    /**
     * Rebuilt on every layout pass. Each inner list holds the children of one row, and rowHeights
     * holds that row's height at the same index.
     */
    private val rows = mutableListOf<MutableList<View?>>()
    private val rowHeights = mutableListOf<Int>()

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MultiAvatarsView, 0, 0)
        overlap = typedArray.getDimension(0, 0f).toInt()
        typedArray.recycle()
    }

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        // Children inflated against this view get MarginLayoutParams, which the casts in onMeasure
        // and onLayout depend on.
        return MarginLayoutParams(context, attrs)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        rows.clear()
        rowHeights.clear()
        // Rows wrap against the laid-out width minus horizontal padding, which matches onMeasure's
        // test when the width equals the spec size.
        val availableWidth: Int = width
        var tmpRow = mutableListOf<View?>()
        var rowWidth = 0
        var rowHeight = 0
        for (child in children) {
            val marginLayoutParams = child.layoutParams as MarginLayoutParams
            val childWidth = child.measuredWidth
            val childHeight = child.measuredHeight
            // Example with 100 px available, 40 px avatars, no margins and overlap 10: rowWidth
            // goes 30, 60, 90, and the fourth avatar tests 90 + 40 = 130 > 100, so it opens a new
            // row.
            if (rowWidth + childWidth + marginLayoutParams.leftMargin + marginLayoutParams.rightMargin > availableWidth - paddingRight - paddingLeft) {
                rowHeights.add(rowHeight)
                rows.add(tmpRow)
                tmpRow = mutableListOf()
                rowWidth = 0
                // The new row's height starts from the child that caused the break.
                rowHeight = marginLayoutParams.topMargin + childHeight + marginLayoutParams.bottomMargin
            }
            // Subtracting overlap after each child means the next child's test already counts its
            // slide back over this one.
            rowWidth += childWidth + marginLayoutParams.leftMargin + marginLayoutParams.rightMargin - overlap
            rowHeight = max(rowHeight, marginLayoutParams.topMargin + childHeight + marginLayoutParams.bottomMargin)
            tmpRow.add(child)
        }
        // The last row is never closed inside the loop, so it is added here. With no children this
        // adds one empty row of height 0.
        rowHeights.add(rowHeight)
        rows.add(tmpRow)

        var xPos = paddingLeft
        var yPos = paddingTop
        for ((rowIndex, row) in rows.withIndex()) {
            val rowHeight = rowHeights[rowIndex]
            for (view in row) {
                // GONE children were still counted when splitting rows, but they get no position
                // and do not advance xPos.
                if (view!!.visibility != View.GONE) {
                    val params = view.layoutParams as MarginLayoutParams
                    val childLeft = xPos + params.leftMargin
                    val childTop = yPos + params.topMargin
                    view.layout(
                        childLeft, childTop, childLeft + view.measuredWidth,
                        childTop + view.measuredHeight
                    )
                    // Each following avatar starts overlap px left of where this one's right
                    // margin ends, so neighbours overlap by that amount.
                    xPos += view.measuredWidth + params.leftMargin + params.rightMargin - overlap
                }
            }
            xPos = paddingLeft
            // Rows stack directly, since rowHeight already includes the tallest child's vertical
            // margins.
            yPos += rowHeight
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super.onMeasure sets a provisional size that setMeasuredDimension below replaces.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        var rowHeight = 0
        var rowWidth = 0

        var finalWidth = 0

        var iHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            //Measurement of the child element
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            val childParam = child.layoutParams as MarginLayoutParams
            //Get the width and height of the actual occupied element
            val childWidth = child.measuredWidth + childParam.leftMargin + childParam.rightMargin
            val childHeight = child.measuredHeight + childParam.topMargin + childParam.bottomMargin
            // The reported height is the sum of all row heights plus vertical padding.
            //Determine whether to move to the next row
            if (rowWidth + childWidth > widthSize - paddingLeft - paddingRight) {
                //Measure the maximum width in the current line
                finalWidth = max(finalWidth, rowWidth + overlap)
                // Same example as onLayout: widths go 30, 60, 90, then the fourth avatar wraps,
                // recording finalWidth max(0, 90 + 10) = 100 and starting the next row at 40 - 10
                // = 30.
                iHeight += rowHeight
                rowWidth = childWidth - overlap
                rowHeight = childHeight
            } else {//No Linefeed
                //Measure the maximum height of the current line
                rowHeight = max(rowHeight, childHeight)
                rowWidth += childWidth - overlap
            }

        }
        // With no children only the vertical padding remains, since rowHeight is still 0.
        iHeight += rowHeight + paddingTop + paddingBottom
        //Take the wider of the last row, less the avatar overlaps, and the widest earlier row
        finalWidth = max(rowWidth + overlap, finalWidth)
        // AT_MOST and UNSPECIFIED both report the widest row, which can exceed the spec size when
        // a single avatar is wider than the space. Only EXACTLY reports the spec width.
        if (widthMode != MeasureSpec.EXACTLY) {//WRAP_CONTENT
            setMeasuredDimension(finalWidth, iHeight)
        } else {//MATCH_PARENT
            setMeasuredDimension(widthSize, iHeight)
        }
    }

    fun setAvatarUrls(urls: List<String>) {
        // The list is kept so refreshAvatars can rebuild from it.
        avatarUrls = urls
        refreshAvatars()
    }

    private fun refreshAvatars() {
        // Old ImageViews are discarded rather than reused, so each call inflates one new view per
        // URL. An empty list leaves no children.
        removeAllViews()
        val inflater = LayoutInflater.from(context)
        for (url in avatarUrls) {
            // Inflating with this view as root, without attaching, gives the view
            // MarginLayoutParams from generateLayoutParams before addView attaches it.
            val imageView = inflater
                .inflate(
                    R.layout.item_avatar, this,
                    false
                ) as ImageView
            // The default avatar drawable is passed alongside the URL, and the two false flags go
            // to loadAvatar as they stand.
            BindingAdapters.loadAvatar(imageView, url, ColorCompat.getDrawable(context, R.drawable.ic_default_avatar), false, false)
            addView(imageView)
        }
    }
}
