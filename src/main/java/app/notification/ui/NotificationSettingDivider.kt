/*
 * Draws a horizontal divider under RecyclerView rows whose Groupie view holder carries the
 * notification-setting marker in its extras. getItemOffsets reserves the drawable's intrinsic
 * height below every row, marked or not. onDraw paints into that gap only for marked rows, so
 * other rows keep a blank gap of the same height.
 */
package app.notification.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fastretailing.renleria.R
import com.xwray.groupie.GroupieViewHolder
import androidx.core.content.ContextCompat as ColorCompat

class NotificationSettingDivider(
    context: Context,
    private val drawableRes: Int,
    private val skipFirstAndLast: Boolean = true
) : RecyclerView.ItemDecoration() {

    /**
     * The !! makes construction throw if drawableRes resolves to no drawable.
     */
    private val divider = ColorCompat.getDrawable(context, drawableRes)!!
    private val leftInset = context.resources.getDimensionPixelSize(R.dimen.dp_0)

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        drawDividers(canvas, parent, state)
    }

    private fun drawDividers(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Dividers span the padded width of the list, shifted right by leftInset.
        val left = parent.paddingLeft + leftInset
        val right = parent.width - parent.paddingRight

        val childCount = parent.childCount
        // Without an adapter this is 0, so adapterCount - 1 is -1 and the last-item check below
        // never matches.
        val adapterCount = parent.adapter?.itemCount ?: 0
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)

            if (!isNotificationSettingItem(child, parent)) continue
            // A row whose next attached sibling is not visible gets no divider. The last attached
            // child has no successor, so this check never skips it.
            if (i + 1 < childCount && parent.getChildAt(i + 1)
                    .visibility != View.VISIBLE
            ) continue

            // With the flag cleared, the first and last adapter items get no divider
            if (!skipFirstAndLast) {
                val childAdapterPosition: Int = parent.getChildAdapterPosition(child)
                if (childAdapterPosition == 0 || childAdapterPosition == adapterCount - 1) continue
            }

            val params = child.layoutParams as RecyclerView.LayoutParams
            // The divider starts just below the child's bottom margin, in the space getItemOffsets
            // reserved. For example, with bottom 200, bottomMargin 8 and intrinsic height 2, the
            // bounds run from 208 to 210.
            val top = child.bottom + params.bottomMargin
            val bottom = top + divider.intrinsicHeight

            divider.setBounds(left, top, right, bottom)
            divider.draw(c)
        }
    }

    private fun isNotificationSettingItem(view: View, parent: RecyclerView): Boolean {
        val item = parent.getChildViewHolder(view) as? GroupieViewHolder ?: return false
        // Only holders whose KEY extra equals VALUE count. A missing key or a different value
        // returns false.
        if (item.extras.containsKey(KEY)) return item.extras[KEY] == VALUE
        return false
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.set(0, 0, 0, divider.intrinsicHeight)
    }

    companion object {
        /**
         * These strings equal NotificationSettingItem's NOTIFICATION_SETTING_ITEM_KEY and
         * NOTIFICATION_SETTING_ITEM_VALUE, which that item writes into its extras. Changing one
         * side alone stops its dividers from drawing.
         */
        const val KEY = "NOTIFICATION_SETTING_ITEM_KEY"
        const val VALUE = "NOTIFICATION_SETTING_ITEM_VALUE"
    }
}
