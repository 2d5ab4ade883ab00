package com.dorritor.circle.ui.user.profile.favorite

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Layout outfit favourite use grid layout, it will comply with style
 *                  First row              |         Other rows
 *   top spacing     sizeFirstGridSpacingPx          sizeTopGridSpacingPx (sizeGridSpacingPx when 0)
 *   side spacing    sizeGridSpacingPx shared        sizeGridSpacingPx shared
 */
class ItemDecorationOutfitFavorite(
        private val sizeFirstGridSpacingPx: Int,
        private val sizeGridSpacingPx: Int,
        private val gridColumn: Int,
        private val sizeTopGridSpacingPx: Int = 0
) : RecyclerView.ItemDecoration() {

    /**
     * Positions below gridColumn form the first row; e.g. with 3 columns, positions 0 to 2 get the
     * first-row top spacing.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        (view.layoutParams as? RecyclerView.LayoutParams)?.viewAdapterPosition?.let { position ->
            // Height
            if (position < gridColumn) {
                outRect.top = sizeFirstGridSpacingPx
            } else {
                // A zero sizeTopGridSpacingPx means unset, so later rows fall back to
                // sizeGridSpacingPx.
                if (sizeTopGridSpacingPx != 0) outRect.top = sizeTopGridSpacingPx else outRect.top = sizeGridSpacingPx
            }

            // Width
            if (position % gridColumn == 0) {
                // Spacing is shared across columns so each gap between neighbours is
                // sizeGridSpacingPx and all columns are equally wide.
                outRect.right = sizeGridSpacingPx - sizeGridSpacingPx / gridColumn
                outRect.left = 0
            } else {
                outRect.left = (position % gridColumn) * sizeGridSpacingPx / gridColumn
                outRect.right = sizeGridSpacingPx - (position % gridColumn + 1) * sizeGridSpacingPx / gridColumn
            }
        }
    }
}
