package app.ui.list

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

/**
 * RecyclerView ItemDecoration that draws the theme's list divider
 * below each item in a vertical list or to the right of each item
 * in a horizontal list.
 *
 * @param context    Context used to read the list divider drawable.
 * @param orientation Divider orientation. Should be [RecyclerView.HORIZONTAL] or [RecyclerView.VERTICAL].
 * @param showLastDivider if true every item gets a divider; if false the last
 * items get none.
 * @param skipCount number of trailing items without a divider offset when
 * showLastDivider is false.
 */
open class DividerItemDecoration(
    context: Context,
    orientation: Int,
    private val showLastDivider: Boolean = true,
    private val skipCount: Int = 1
) : RecyclerView.ItemDecoration() {

    /**
     * Null when the theme defines no list divider; drawing and offsets are then skipped.
     */
    private var divider: Drawable?
    private var orientation: Int = 0

    init {
        // Reads the single attribute in ATTRS, so the drawable is at index 0.
        val attributes = context.obtainStyledAttributes(ATTRS)
        divider = attributes.getDrawable(0)
        // Typed arrays must be recycled once read.
        attributes.recycle()
        // Validates the constructor argument, so an invalid orientation fails at construction.
        setOrientation(orientation)
    }

    /**
     * Sets the orientation for the divider drawable.
     *
     * @param orientation Divider orientation(HORIZONTAL or VERTICAL).
     */
    fun setOrientation(orientation: Int) {
        if (orientation != RecyclerView.HORIZONTAL && orientation != RecyclerView.VERTICAL) {
            throw IllegalArgumentException(
                "Invalid orientation. It should be either HORIZONTAL or VERTICAL"
            )
        }
        this.orientation = orientation
    }

    /**
     * Sets [Drawable] for this divider.
     *
     * @param divider Drawable for divider.
     */
    fun setDivider(divider: Drawable?) {
        if (divider == null) {
            throw IllegalArgumentException("Drawable cannot be null.")
        }
        this.divider = divider
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.layoutManager == null || divider == null) {
            return
        }
        // A vertical list stacks items, so its dividers are horizontal lines.
        if (orientation == RecyclerView.VERTICAL) {
            drawHorizontalDividers(c, parent)
        } else {
            drawVerticalDividers(c, parent)
        }
    }

    private fun drawVerticalDividers(canvas: Canvas, parent: RecyclerView) {
        // Saved before clipping so the clip does not leak into later drawing.
        canvas.save()
        val top = parent.paddingTop
        val bottom = parent.height - parent.paddingBottom
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        // Keeps dividers out of the padding area.
        canvas.clipRect(
            left, top,
            right,
            bottom
        )

        // Counts attached children only; with showLastDivider false the last visible child is
        // skipped, whatever its adapter position.
        val childCount =
            if (showLastDivider) parent.childCount else parent.childCount - 1
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            // Decorated bounds include the offset from getItemOffsets, so the divider fills the
            // space reserved at the item's right edge. Translation keeps it moving with animated
            // items.
            val dividerRight = parent.layoutManager!!.getDecoratedRight(child) +
                child.translationX.roundToInt()
            // The divider spans the last intrinsicWidth pixels ending at the decorated right edge.
            val dividerLeft = dividerRight - divider!!.intrinsicWidth
            divider!!.setBounds(dividerLeft, top, dividerRight, bottom)
            divider!!.draw(canvas)
        }
        canvas.restore()
    }

    private fun drawHorizontalDividers(canvas: Canvas, parent: RecyclerView) {
        canvas.save()
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        val top = parent.paddingTop
        val bottom = parent.height - parent.paddingBottom
        canvas.clipRect(
            left, top,
            right,
            bottom
        )

        val childCount =
            if (showLastDivider) parent.childCount else parent.childCount - 1
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val dividerBottom = parent.layoutManager!!.getDecoratedBottom(child) +
                Math.round(child.translationY)
            // The divider spans the last intrinsicHeight pixels ending at the decorated bottom
            // edge.
            val dividerTop = dividerBottom - divider!!.intrinsicHeight
            divider!!.setBounds(left, dividerTop, right, dividerBottom)
            divider!!.draw(canvas)
        }
        canvas.restore()
    }

    /**
     * Sets the offsets for recyclerView items.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (divider == null) {
            // No divider means no reserved space.
            outRect.setEmpty()
            return
        }

        val parms = view.layoutParams as RecyclerView.LayoutParams
        val itemPosition = parms.viewAdapterPosition
        val itemCount = state.itemCount

        if (showLastDivider) {
            if (orientation == RecyclerView.VERTICAL) {
                outRect.set(0, 0, 0, divider!!.intrinsicHeight)
            } else {
                outRect.set(0, 0, divider!!.intrinsicWidth, 0)
            }
        } else if (itemPosition < itemCount - skipCount) {
            if (orientation == RecyclerView.VERTICAL) {
                outRect.set(0, 0, 0, divider!!.intrinsicHeight)
            } else {
                outRect.set(0, 0, divider!!.intrinsicWidth, 0)
            }
        } else {
            outRect.setEmpty()
        }
    }

    companion object {
        private val ATTRS = intArrayOf(android.R.attr.listDivider)
    }
}
