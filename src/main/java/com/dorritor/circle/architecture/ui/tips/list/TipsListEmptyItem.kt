/*
 * Groupie list item that shows one string resource as an empty-state message and stretches across
 * the full row in both regular and staggered grids.
 */
package com.dorritor.circle.architecture.ui.tips.list

import android.widget.TextView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.dorritor.circle.R
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

class TipsListEmptyItem(
    val titleRes: Int,
    private val spanSize: Int = 1
) : Item<GroupieViewHolder>() {
    override fun getLayout(): Int = R.layout.item_tips_list_empty_item
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val textView = viewHolder.itemView.findViewById<TextView>(R.id.tips_list_empty)
        textView.setText(titleRes)
    }

    /**
     * With the default spanSize of 1 the item fills every column, e.g. spanCount 4 gives 4, while
     * spanSize 2 gives 2, half the row.
     */
    override fun getSpanSize(spanCount: Int, position: Int): Int {
        return spanCount / spanSize
    }

    /**
     * Staggered grids ignore getSpanSize, so the width is set on the layout params instead, only
     * for the item at position 0.
     */
    override fun onViewAttachedToWindow(viewHolder: GroupieViewHolder) {
        // set full_span 'true'
        if (viewHolder.layoutPosition == 0) {
            val lp = viewHolder.itemView.layoutParams
            if (lp is StaggeredGridLayoutManager.LayoutParams) {
                lp.isFullSpan = true
            }
        }
    }
}
