/*
 * Draws a divider under each notification setting row in a RecyclerView, inset by dp_20 from the
 * left padding and running to the right padding. Rows are recognised by the marker that
 * NotificationSettingItem stores in its extras, which the Groupie view holder exposes.
 * getItemOffsets reserves the divider's height below every child, and onDraw paints the dividers
 * into that space beneath the item content.
 */
package com.dorritor.circle.architecture.ui.setting.push

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat as DrawableLoader
import com.fastretailing.renleria.R
import com.xwray.groupie.GroupieViewHolder

class NotificationSettingItemDecoration(
    context: Context,
    @DrawableRes private val dividerAttr: Int,
    private val includeEdges: Boolean = true
) :
    RecyclerView.ItemDecoration() {
    /**
     * Construction fails if the drawable cannot be loaded, because the result is asserted
     * non-null.
     */
    private val divider: Drawable = DrawableLoader.getDrawable(context, dividerAttr)!!
    private val resolvedWidth: Int = context.resources.getDimensionPixelSize(R.dimen.dp_20)

    private fun drawDividers(canvas: Canvas, recyclerView: RecyclerView, state: RecyclerView.State?) {
        val left = recyclerView.paddingLeft + resolvedWidth
        val right = recyclerView.width - recyclerView.paddingRight
        val childCount = recyclerView.childCount
        val itemCount = recyclerView.adapter?.itemCount ?: 0
        for (i in 0 until childCount) {
            val child = recyclerView.getChildAt(i)!!
            if (!isNotificationSettingItem(child, recyclerView)) continue
            // No divider is drawn when the next attached child is not VISIBLE.
            if (i + 1 < childCount && recyclerView.getChildAt(i + 1).visibility != View.VISIBLE) continue

            // With includeEdges false, the first and last adapter positions get no divider; with 5
            // items, positions 0 and 4 are skipped.
            if (!includeEdges) {
                val itemPosition = recyclerView.getChildAdapterPosition(child)
                if (itemPosition == 0 || itemPosition == itemCount - 1) {
                    continue
                }
            }
            val lp = child.layoutParams as RecyclerView.LayoutParams
            // The divider starts below the child's bottom margin and is as tall as the drawable's
            // intrinsic height, filling the offset set in getItemOffsets.
            val top = child.bottom + lp.bottomMargin
            val bottom = top + divider.intrinsicHeight
            divider.setBounds(left, top, right, bottom)
            divider.draw(canvas)

        }
    }

    private fun isNotificationSettingItem(child: View, recyclerView: RecyclerView): Boolean {
        // Holders that are not GroupieViewHolder, and holders without the key, give false.
        val viewHolder = recyclerView.getChildViewHolder(child) as? GroupieViewHolder
        viewHolder?.let {
            if (it.extras.containsKey("NOTIFICATION_SETTING_ITEM_KEY")) {
                return it.extras["NOTIFICATION_SETTING_ITEM_KEY"] == "NOTIFICATION_SETTING_ITEM_VALUE"
            }
        }
        return false
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Every child gets a bottom offset equal to the divider's height, whether or not it is a
        // setting row.
        outRect.set(0, 0, 0, divider.intrinsicHeight)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        drawDividers(canvas, parent, state)
    }
}
