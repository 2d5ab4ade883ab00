/*
 * Lays out tag views left to right, wraps them into new rows and caps the visible rows at
 * maxLines, which is 2 until expand is called. The last child is treated as a "more" control.
 * Measuring leaves it out of the size sums. Layout places it at the end of the second row when
 * rows are dropped, except when it sits alone on a third row, and leaves it unplaced otherwise.
 * Children come from a TagAdapter: setAdapter registers this view as its listener, so each
 * notifyDataChanged rebuilds every child. onLayout relies on the sizes from onMeasure and on every
 * child having MarginLayoutParams, which the generateLayoutParams overrides supply.
 */
package com.dorritor.circle.widgets.flowlayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

class FlowLayout : ViewGroup, TagAdapter.OnDataChangedListener {

    /**
     * 每行子控件的集合
     */
    private var rows: MutableList<MutableList<View>> = mutableListOf()

    /**
     * 每一行的高度
     */
    private var rowEnds: MutableList<Int> = mutableListOf()

    /**
     * Must be set through setAdapter before any reload, as it is lateinit.
     */
    private lateinit var mAdapter: TagAdapter
    private var maxLines: Int = 2
    /**
     * Remembers expand, so refreshMaxLines keeps the unlimited cap after it.
     */
    private var expandedFlag = false

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0, 0)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : this(context, attrs, defStyleAttr, 0)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    private fun reloadViews() {
        removeAllViews()
        for (i in 0 until mAdapter.getCount()) {
            val tagView = mAdapter.createTagView(this, i, mAdapter.getItem(i))
            // Every adapter view must be a TextView; anything else fails this cast.
            addView(tagView as TextView)
        }
    }

    override fun onDataChanged() {
        reloadViews()
    }

    fun expand() {
        expandedFlag = true
        // Lifting the cap means every row fits, so onLayout takes its branch that drops the "more"
        // child.
        maxLines = Integer.MAX_VALUE
        requestLayout()
        invalidate()
    }

    fun refreshMaxLines() {
        maxLines = if (expandedFlag) Integer.MAX_VALUE else 2
        requestLayout()
        invalidate()
    }

    /**
     * 指定LayoutParams
     */
    override fun generateLayoutParams(attrs: AttributeSet): ViewGroup.LayoutParams {
        return MarginLayoutParams(context, attrs)
    }

    override fun generateDefaultLayoutParams(): ViewGroup.LayoutParams {
        // Defaults also use MarginLayoutParams, since onMeasure and onLayout cast every child's
        // params to that type.
        return MarginLayoutParams(MarginLayoutParams.MATCH_PARENT, MarginLayoutParams.MATCH_PARENT)
    }

    override fun generateLayoutParams(p: ViewGroup.LayoutParams): ViewGroup.LayoutParams {
        return MarginLayoutParams(p)
    }

    /**
     * 记录所有控件
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (childCount == 0) {
            return //如果这个根本就没有子控件，那还排个蛋的子控件
        }
        // Rows are rebuilt from scratch on every pass, from the measured sizes.
        rows.clear()
        rowEnds.clear()
        //***********按规则放置子View*************//
        val width = width
        var lineWidth = 0
        var lineHeight = 0
        var lineViews: MutableList<View> = mutableListOf()
        for (index in 0 until childCount) {
            val child = getChildAt(index)
            val lp = child.layoutParams as MarginLayoutParams //子控件在FlowLayout里的布局参数
            val childWidth = child.measuredWidth
            val childHeight = child.measuredHeight
            // A child that would cross the right edge starts a new row. If the very first child
            // alone is wider than the view, an empty row is recorded before it.
            if (lp.leftMargin + childWidth + lp.rightMargin + lineWidth > width) {
                rowEnds.add(lineHeight) //记录每一行的服高度
                rows.add(lineViews) //记录每一行的控件
                lineViews = mutableListOf()
                lineWidth = 0
            }
            lineWidth += childWidth + lp.leftMargin + lp.rightMargin
            lineHeight = lineHeight.coerceAtLeast(childHeight + lp.topMargin + lp.bottomMargin)
            lineViews.add(child)
        }
        rowEnds.add(lineHeight)
        rows.add(lineViews) //将最后一行记录
        //*******************最终调整mRow *************************//
        var rowsCount = rows.size
        if (rowsCount > maxLines) {
            // When exactly three rows result and the last holds one child (the "more" control),
            // that child is taken out. rowsCount stays 3, so the third row is laid out with
            // nothing in it.
            if (rowsCount == 3 && rows[rowsCount - 1].size == 1) {//最后一行的单一个child不显示
                rows[rows.size - 1].remove(rows[rows.size - 1][rows[rows.size - 1].size - 1])
            } else {
                // Otherwise the "more" child moves to the end of the second row, after that row's
                // last tag is dropped if the two would exceed the width. With width 1000, row two
                // summing 900 and the "more" child 150, 1050 overflows, so one tag goes.
                val rowTemp = rows[1]
                val length = rowTemp.size
                var rowsLength = 0
                for (i in 0 until length) {
                    val child = rowTemp[i]
                    val margin = child.layoutParams as ViewGroup.MarginLayoutParams
                    rowsLength += child.measuredWidth + margin.leftMargin + margin.rightMargin
                }
                val lastView = rows[rows.size - 1][rows[rows.size - 1].size - 1]
                val layout = lastView.layoutParams as ViewGroup.MarginLayoutParams
                if (lastView.measuredWidth + layout.leftMargin + layout.rightMargin + rowsLength > width) {
                    rowTemp.removeAt(rowTemp.size - 1)
                }
                rowTemp.add(lastView)
                rowsCount = 2 //确定为最大的化就是2了,而不是1+...
            }
        } else {//如果实际行数小于设置的最大max，那之前假设表示更多的item就要去掉
            // Also reached after expand, since the cap is then Integer.MAX_VALUE.
            val row = rows[rows.size - 1]
            row.remove(row[row.size - 1])
        }
        //*******************正式layout ************************//
        var sumTop = 0
        // Rows at or past rowsCount are skipped, so their children are not laid out in this pass.
        for (rowCount in 0 until rowsCount) {
            val rowChild = rows[rowCount]
            val lineH = rowEnds[rowCount]
            var sumLeft = 0
            val len = rowChild.size
            for (i in 0 until len) {
                val child = rowChild[i]
                // GONE children get no bounds and add no width.
                if (child.visibility != View.GONE) {
                    val cl = child.layoutParams as MarginLayoutParams
                    val cTop = sumTop + cl.topMargin
                    val cLeft = sumLeft + cl.leftMargin
                    val cRight = cLeft + child.measuredWidth
                    val cBottom = cTop + child.measuredHeight
                    child.layout(cLeft, cTop, cRight, cBottom)
                    sumLeft += child.measuredWidth + cl.rightMargin + cl.leftMargin
                }
            }
            // Each row moves the next one down by its value in rowEnds.
            sumTop += lineH
        }
    }

    /**
     * 必须先measure所有的子控件哦
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val count = childCount
        if (count == 0) {
            return
        }

        val maxWidth = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)

        val modeWidth = MeasureSpec.getMode(widthMeasureSpec)
        val modeHeight = MeasureSpec.getMode(heightMeasureSpec)

        var width = 0
        var lineWidth = 0

        var line = 0

        var childHeight = 0
        var lineHeight = 0
        var totalHeight = 0

        // The "more" child is measured first and on its own, so it has a size for onLayout but
        // never counts toward width or height.
        val moreChild = getChildAt(count - 1) //表示更多的控件
        measureChild(moreChild, widthMeasureSpec, heightMeasureSpec)

        for (index in 0 until count - 1) {
            val child = getChildAt(index)
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            val lp = child.layoutParams as ViewGroup.MarginLayoutParams
            val childWidth = child.measuredWidth + lp.leftMargin + lp.rightMargin
            childHeight = child.measuredHeight + lp.topMargin + lp.bottomMargin

            if (lineWidth + childWidth > maxWidth) {//到了新的一行
                // A wrap past maxLines only bumps line. The child is left out of the sizes, and
                // lineWidth keeps its value, so later children also count as wraps. With maxLines
                // 2, a third line adds nothing and the height stays the sum of two rows.
                line++ //新行加1
                if (line < maxLines) {//没到最大行时需要换行
                    width = width.coerceAtLeast(lineWidth) //记录最大的宽度
                    totalHeight += lineHeight //累加在一起，那么最后一个就没加上去

                    lineWidth = childWidth // 另起一行的lineWidth
                    lineHeight = childHeight // 另起一行的height
                }
            } else {
                /*
                 * 未换行
                 */
                lineWidth += childWidth // 叠加行宽
                lineHeight = lineHeight.coerceAtLeast(childHeight) // 得到当前行最大的高度
            }
            /*
             * 如果是最后一个，则将当前记录的最大宽度和当前lineWidth做比较
             */
            if (index == count - 2) { // 因为不算上＋的控件，所以这里姑且减2
                width = width.coerceAtLeast(lineWidth)
                totalHeight += lineHeight //这才能加上最后一个
            }
        }

        /*--- 如果不是EXACTLY，设置为我们计算的值，否则：直接设置为测量规格给出的大小*/
        setMeasuredDimension(
                if (modeWidth != MeasureSpec.EXACTLY) width else maxWidth,
                if (modeHeight == MeasureSpec.EXACTLY) height else totalHeight
        )
    }

    /**
     * Replaces all children at once; later data changes reach the view through onDataChanged.
     */
    fun setAdapter(adapter: TagAdapter) {
        this.mAdapter = adapter
        this.mAdapter.setOnDataChangedListener(this)
        reloadViews()
    }

}
