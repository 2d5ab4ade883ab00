/*
 * Sets the spacing around each item of a grid RecyclerView, working out left and right offsets
 * from the item's adapter position and the column count. Items in the first row get no top gap.
 * Items that InstagramOutfitAdapter reports as being in the last row get bottom space equal to a
 * button height. needLeftSpacing carries state from one call to the next, so the results depend on
 * items being measured in position order.
 */
package com.dorritor.circle.ui.upload.instagram

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.instagram.InstagramOutfitAdapter
import com.dorritor.circle.R
import org.jetbrains.anko.dimen

class ItemDecorationInstagramOutfit(private val sizeGridSpacingPx: Int, private val gridColumn: Int) : RecyclerView.ItemDecoration() {

    private var needLeftSpacing = false

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Cell width with the full gaps taken out. For example, with width 1000, spacing 10 and 3
        // columns: (1000 - 20) / 3 = 326.
        val size = ((parent.width.toFloat() - sizeGridSpacingPx.toFloat() * (gridColumn - 1)) / gridColumn).toInt()
        // The difference between an even split with no gaps and the gapped cell width. With the
        // numbers above, 333 - 326 = 7.
        val noGridSpacing = parent.width / gridColumn - size //no sizeGridSpacingPx spacing
        val frameLayoutParams: RecyclerView.LayoutParams? = view.layoutParams as? RecyclerView.LayoutParams
        // Null when the layout params are not RecyclerView params. In that case only the top
        // offset is set.
        val frameLayoutPosition: Int? = frameLayoutParams?.viewAdapterPosition

        outRect.top = sizeGridSpacingPx

        frameLayoutPosition?.also { position ->
            if (position < gridColumn) {
                outRect.top = 0
            }

            // First column sits flush left, and the next item is flagged to take the rest of the
            // gap on its left.
            if (position % gridColumn == 0) {
                outRect.left = 0
                outRect.right = noGridSpacing
                needLeftSpacing = true
            } else if ((position + 1) % gridColumn == 0) {
                needLeftSpacing = false
                outRect.right = 0
                outRect.left = noGridSpacing
            } else if (needLeftSpacing) {
                needLeftSpacing = false
                outRect.left = sizeGridSpacingPx - noGridSpacing
                if ((position + 2) % gridColumn == 0) {
                    outRect.right = sizeGridSpacingPx - noGridSpacing
                } else {
                    outRect.right = sizeGridSpacingPx / 2
                }
            } else if ((position + 2) % gridColumn == 0) {
                needLeftSpacing = false
                outRect.left = sizeGridSpacingPx / 2
                outRect.right = sizeGridSpacingPx - noGridSpacing
            } else {
                needLeftSpacing = false
                outRect.left = sizeGridSpacingPx / 2
                outRect.right = sizeGridSpacingPx / 2
            }

            (parent.adapter as? InstagramOutfitAdapter)?.also { adapter ->
                if (adapter.isInLastRow(position)) {
                    outRect.bottom = view.context.dimen(R.dimen.importFragmentButtonDoneHeight)
                }
            }
        }
    }
}
