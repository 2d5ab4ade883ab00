package app.profile.model

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.GroupieViewHolder
import kotlin.math.max

/**
 * RecyclerView item decorator meant to be used in conjunction with GridLayoutManager and GroupAdapter.
 * @param color Color used to draw the divider.
 * @param height Height in pixels used to draw the divider and calculate the displacement necessary for the items.
 * @param key Tag used as filter of items to be decorated with divider.
 * @param value Value associated to the tag to help fine filter items.
 */
class TaggedItemDecoration(
    color: Int,
    height: Int,
    key: String,
    value: String
) : RecyclerView.ItemDecoration() {
    private var tagKey = ""
    private var tagValue = ""

    private lateinit var paint: Paint
    private var dividerHeight: Int = 0

    /**
     * Only children whose view holder extras hold tagKey with a value equal to tagValue are
     * decorated; a missing key counts as no match.
     */
    private fun matchesTag(view: View, parent: RecyclerView): Boolean {
        // Throws if the adapter's holders are not GroupieViewHolder.
        val holder = parent.getChildViewHolder(view) as GroupieViewHolder
        return holder.extras.takeIf { it.containsKey(tagKey) }?.let { it[tagKey] == tagValue } ?: false
    }

    /**
     * Set a new filter for items to be decorated.
     * @param tagKey: The tag of the items.
     * @param tagValue: The value associated to the tag.
     */
    private fun configure(color: Int, height: Int, tagKey: String, tagValue: String) {
        this.tagKey = tagKey
        this.tagValue = tagValue
        paint = Paint().apply { setColor(color) }
        dividerHeight = height
    }

    /**
     * Assign a new size to be used as an offset to items extent.
     * Must invert the growing pattern of divider's height (starts from the right
     * and grows to the left) to allow equal spacing between item columns.
     */
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Items without the tag get no offsets, so they sit without any spacing.
        if (!matchesTag(view, parent)) return
        val layout: GridLayoutManager.LayoutParams? =
            view.getLayoutParams() as GridLayoutManager.LayoutParams
        val layoutManager: GridLayoutManager? =
            parent.getLayoutManager() as GridLayoutManager
        // Casts and unwraps fail unless the item lies in a GridLayoutManager.
        val spanSize: Float = layout!!.getSpanSize().toFloat()
        // Span count and index are measured in units of this item's span size, so equal-width
        // items map to columns.
        val spanCount: Float = layoutManager!!.getSpanCount().toFloat() / spanSize
        val span: Float = layout.getSpanIndex().toFloat() / spanSize
        // Left shrinks while right grows across the columns, which keeps every column the same
        // width. With 3 columns and height 30: column 0 gets left 30 and right 10, column 1 gets
        // 20 and 20, column 2 gets 10 and 30.
        outRect.left = (dividerHeight * ((spanCount - span) / spanCount)).toInt()
        outRect.right = (dividerHeight * ((span + 1) / spanCount)).toInt()
        // Each tagged item also gets a full divider height below it.
        outRect.bottom = dividerHeight
    }

    /**
     * Must be drawn first to avoid covering the items, must keep track of
     * item translations.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager: RecyclerView.LayoutManager? = parent.getLayoutManager()
        val childCount: Int = parent.childCount
        for (i in 0 until childCount) {
            val child: View? = parent.getChildAt(i)
            if (matchesTag(child!!, parent)) {
                // Items that are still get a frame drawn in three strips, so it never paints under
                // the item itself.
                val not_moved: Boolean = child.translationX == 0F && child.translationY == 0F
                if (not_moved) {
                    val last = i == childCount - 1
                    var top = child.top.toFloat() + child.translationY
                    var bottom = child.bottom + child.translationY
                    //draw left
                    var left = layoutManager!!.getDecoratedLeft(child) + child.translationX
                    var right = child.left + child.translationX
                    c.drawRect(left, top, right, bottom, paint)
                    /*
                    If the item is the last one, the divider continues until the end of the parent.
                     */
                    //draw right
                    left = child.right + child.translationX
                    right = layoutManager.getDecoratedRight(child) + child.translationX
                    // Stretches the last child's right strip to at least the parent's width.
                    if (last) right = max(right, parent.width.toFloat())
                    c.drawRect(left, top, right, bottom, paint)
                    //draw bottom
                    left = layoutManager.getDecoratedLeft(child) + child.translationY
                    top = bottom
                    bottom = layoutManager.getDecoratedBottom(child) + child.translationY
                    c.drawRect(left, top, right, bottom, paint)
                } else {
                    val left = layoutManager!!.getDecoratedLeft(child)
                    val top = layoutManager.getDecoratedTop(child)
                    val right = layoutManager.getDecoratedRight(child)
                    val bottom = layoutManager.getDecoratedBottom(child)
                    c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), paint)
                }
            }
        }
    }

    /**
     * Runs after the property initializers, so configure's values replace the empty defaults.
     */
    init {
        configure(color, height, key, value)
    }
}
