/*
 * Adds horizontal gaps between cells, but only under a GridLayoutManager. The first column gets a
 * right offset, the last a left one, middle columns both, and items spanning the full width get
 * none.
 */
package app.ui.decor

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager
        if (layoutManager is GridLayoutManager) {
            val spanCount = layoutManager.spanCount
            val lookup: GridLayoutManager.SpanSizeLookup = layoutManager.spanSizeLookup
            val position = parent.getChildAdapterPosition(view)
            val span = lookup.getSpanSize(position)
            // Returning here also keeps a span count of 1 away from the division below, since
            // every item then spans the full width.
            if (span == spanCount) {
                return
            }
            val column = lookup.getSpanIndex(position, spanCount)
            // Spacing 24 with 4 columns gives 24 / 3 / 2 = 4 pixels per side.
            val halfSpacing = spacing / (spanCount - 1) / 2
            // 先頭の列は右側、末尾の列は左側、それ以外は両側に余白を付ける
            when (column) {
                0 -> outRect.right = halfSpacing
                // A cell whose span ends at the last column starts at spanCount - span.
                spanCount - span -> outRect.left = halfSpacing
                else -> {
                    outRect.left = halfSpacing
                    outRect.right = halfSpacing
                }
            }
        }
    }
}
