/*
 * Adds horizontal gaps between grid cells: each item gets half of spaceItemResult on one side,
 * chosen by its adapter position modulo gridColumn.
 */
package com.dorritor.circle.architecture.ui.veldenix.searchresult.itemsearchresult

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class ItemSearchResultDecoration(private val spaceItemResult: Int, private val gridColumn: Int) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val itemPosition = (view.layoutParams as? RecyclerView.LayoutParams)?.viewAdapterPosition
        itemPosition?.let {
            // With space 16 and 2 columns, position 4 gets right 8 and position 5 gets left 8,
            // leaving a 16 gap between them.
            if (itemPosition % gridColumn == 0) {    //left item
                outRect.right = spaceItemResult / 2
                outRect.left = 0
            } else {    //right item
                outRect.left = spaceItemResult / 2
                outRect.right = 0
            }
        }
    }
}
