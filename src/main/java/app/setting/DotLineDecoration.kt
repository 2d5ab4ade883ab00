/*
 * A RecyclerView decoration in two steps: getItemOffsets reserves a gap below each row except the
 * adapter's last, and onDraw paints the drawable into that gap. The line spans the list's width
 * inside its horizontal padding. Both methods read the adapter's item count on each pass.
 */
package app.setting

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the given drawable as a line under every row but the last.
 */
class DotLineDecoration(context: Context, @DrawableRes drawableRes: Int) : RecyclerView.ItemDecoration() {

    private val line = ContextCompat.getDrawable(context, drawableRes)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // With 5 items, last is 4, so rows 0 to 3 get a gap. With no adapter or no items, last is
        // -1 and no row qualifies.
        val last = (parent.adapter?.itemCount ?: 0) - 1
        if (line != null && position != RecyclerView.NO_POSITION && position < last) {
            // At least one pixel is reserved, because intrinsicHeight is -1 for a drawable with no
            // size.
            outRect.bottom = line.intrinsicHeight.coerceAtLeast(1)
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val drawable = line ?: return
        val last = (parent.adapter?.itemCount ?: 0) - 1
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (parent.getChildAdapterPosition(child) >= last) continue
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin
            drawable.setBounds(parent.paddingLeft, top, parent.width - parent.paddingRight, top + drawable.intrinsicHeight.coerceAtLeast(1))
            drawable.draw(canvas)
        }
    }
}
