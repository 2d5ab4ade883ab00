/*
 * Draws a drawable as a horizontal line under each list item, inset by fixed start and end
 * paddings. getItemOffsets reserves the drawable's height below every item, and onDraw paints the
 * line into that gap. It skips items followed by a non-visible child and, optionally, the first
 * and last adapter positions.
 */
package com.dorritor.circle.architecture.ui.explore

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

class HorizontalPaddingDrawableDecoration(
    context: Context, private val drawableId: Int,
    private val paddingStart: Int,
    private val paddingEnd: Int,
    private val hasStartEndSpace: Boolean = true
) : RecyclerView.ItemDecoration() {
    /**
     * Resolved once at construction; the !! throws if getDrawable returns null.
     */
    private val divider: Drawable = ContextCompat.getDrawable(context, drawableId)!!


    companion object {
        const val HORIZONTAL = LinearLayout.HORIZONTAL
        const val VERTICAL = LinearLayout.VERTICAL
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        drawHorizontalLine(canvas, parent, state)
    }

    /**
     * Reserves the drawable's height below each item, where the line is drawn.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, 0, divider.intrinsicHeight)
    }

    /**
     * Left and right are the same for all rows: a width of 1080 with paddings of 16 and 16 gives a
     * line from 16 to 1064.
     */
    private fun drawHorizontalLine(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = paddingStart
        val right = parent.width - paddingEnd
        val childCount = parent.childCount
        val itemCount = parent.adapter?.itemCount ?: 0
        for (i in 0 until childCount) {
            val childView = parent.getChildAt(i)
            if (i + 1 < childCount) {
                val nextChild = parent.getChildAt(i + 1)
                if (nextChild.visibility != View.VISIBLE) {
                    continue
                }
            }
            // With hasStartEndSpace false, adapter positions 0 and itemCount - 1 get no line,
            // though getItemOffsets still reserves their gap.
            if (!hasStartEndSpace) {
                val childPosition = parent.getChildAdapterPosition(childView)
                if (childPosition == 0 || childPosition == itemCount - 1) continue
            }
            val params = childView.layoutParams as RecyclerView.LayoutParams
            // A bottom of 200, a margin of 8 and a 2-pixel drawable give bounds from 208 to 210.
            val top = childView.bottom + params.bottomMargin
            val bottom = top + divider.intrinsicHeight
            divider.setBounds(left, top, right, bottom)
            divider.draw(c)
        }
    }
}
