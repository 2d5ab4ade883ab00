/*
 * Splits one spacing value across grid columns so every cell gets the same total horizontal inset,
 * and adds top spacing from the second row on.
 */
package app.draft

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State,
    ) {
        if (parent.layoutManager is GridLayoutManager) {
            val layoutManager = parent.layoutManager as GridLayoutManager
            val spanCount = layoutManager.spanCount
            // Subtracting 1 gives the adapter's first item no offset. It also makes the next item
            // column 0. An unbound view's NO_POSITION (-1) becomes -2 and returns early too.
            val position = parent.getChildAdapterPosition(view) - 1
            if (position < 0) return
            val column = position % spanCount

            // With spacing 30 and spanCount 2, column 0 gets left 0 and right 15, and column 1
            // gets left 15 and right 0.
            outRect.left = spacing * column / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (position >= spanCount) { // below the first row
                outRect.top = spacing;
            }
        }
    }
}
