/*
 * Spaces RecyclerView items and outlines each visible child with a stroked rectangle.
 * getItemOffsets gives every item a stroke-width border on all sides plus a gap along the axis
 * chosen by orientation. The first item gets its own gap and the last an extra trailing one.
 * onDraw then strokes the bounds of each attached, visible child with one Paint built from the
 * color resource.
 */
package app.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

class ItemDividerDecoration(
        context: Context,
        private val colorRes: Int,
        private val strokeWidth: Int,
        private val itemOffset: Int,
        private val firstItemOffset: Int,
        private val lastItemOffset: Int,
        private val orientation: Int
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply {
        color = context.getColor(colorRes)
        style = Paint.Style.STROKE
        strokeWidth = this@ItemDividerDecoration.strokeWidth.toFloat()
        pathEffect = CornerPathEffect(10F)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state:  RecyclerView.State) {
        val childCount = parent.adapter?.itemCount ?: 0
        val position = parent.getChildAdapterPosition(view)

        // With no adapter or no items, the method returns before setting anything, so outRect
        // keeps its incoming values.
        if (childCount == 0) return

        outRect.set(strokeWidth, strokeWidth, strokeWidth, strokeWidth)

        // Any orientation other than LinearLayout.HORIZONTAL takes the vertical branch. E.g. with
        // strokeWidth 2, firstItemOffset 16 and itemOffset 8 in a horizontal list, item 0 gets
        // left 18 and every later item gets left 10.
        if (orientation == LinearLayout.HORIZONTAL) {
            when (position) {
                0 -> outRect.left += firstItemOffset
                else -> outRect.left += itemOffset
            }

            // A one-item list gets both the first-item gap and the last-item gap.
            if (position == childCount - 1) {
                outRect.right += lastItemOffset
            }
        } else {
            when (position) {
                0 -> outRect.top += firstItemOffset
                else -> outRect.top += itemOffset
            }

            if (position == childCount - 1) {
                outRect.bottom += lastItemOffset
            }
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state:  RecyclerView.State) {
        val childCount = parent.childCount

        // Only children currently attached to the RecyclerView are walked, not every adapter item,
        // so off-screen items get no outline.
        for (i in 0..(childCount - 1)) {
            val child = parent.getChildAt(i)

            if (child.visibility == View.VISIBLE) {
                val rect = Rect(child.left, child.top, child.right, child.bottom)
                val offsetRect = Rect(rect)
                offsetRect.offset(-strokeWidth, -strokeWidth)

                canvas.drawRect(rect, paint)
            }
        }
    }
}
