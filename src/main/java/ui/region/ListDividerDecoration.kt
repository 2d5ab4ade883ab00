/*
 * Draws a divider under each visible child except the last, but only when the list uses a
 * LinearLayoutManager. Each divider starts insetStart pixels in from the child's left edge.
 */
package ui.region

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.support.ApiErrorMapper

class ListDividerDecoration(private val insetStart: Int) : RecyclerView.ItemDecoration() {
    private val dividerPaint = Paint()
    private fun drawVerticalDivider(c: android.graphics.Canvas, parent: RecyclerView) {
        var left: Int
        var right: Int
        var top: Int
        var bottom: Int
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            // The last child gets no divider below it
            if (i != parent.childCount - 1) {
                val child: View = parent.getChildAt(i)
                left = child.left + insetStart
                right = child.right
                // No item offsets are reserved, so the divider is painted from the child's bottom
                // edge into the space below it.
                top = child.bottom
                // The thickness is whatever ApiErrorMapper.dpToPx(1F) returns.
                bottom = top + ApiErrorMapper.dpToPx(1F)
                c.drawRect(
                    left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(),
                    dividerPaint
                )
            }
        }
    }

    /**
     * Drawing in onDrawOver paints dividers after the children, so they are never hidden behind
     * item content.
     */
    override fun onDrawOver(c: android.graphics.Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        if (parent.layoutManager is LinearLayoutManager) {
            drawVerticalDivider(c, parent)
        }
    }

    init {
        // One paint, set at construction and shared by every divider.
        dividerPaint.color = Color.parseColor("#e0e0e0")
    }
}
