/*
 * Spreads a fixed gap evenly across grid columns and between rows, giving the outer columns no
 * offset on their outer edge.
 */
package hashtag

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(
    private val spacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.layoutManager !is GridLayoutManager) {
            return
        }

        val layoutManager = parent.layoutManager as GridLayoutManager
        val gridSpanCount = layoutManager.spanCount

        val adapterPosition = parent.getChildAdapterPosition(view)
        val column = adapterPosition % gridSpanCount

        // Each cell gets spacing*(spanCount-1)/spanCount in total; with spacing 12 and 3 spans,
        // columns 0, 1, 2 get left 0, 4, 8 and right 8, 4, 0.
        outRect.left = spacing * column / gridSpanCount
        outRect.right = spacing - (column + 1) * spacing / gridSpanCount
        // The first row gets no top offset.
        if (adapterPosition >= gridSpanCount) {
            outRect.top = spacing
        }
    }
}
