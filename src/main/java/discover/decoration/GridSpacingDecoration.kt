/*
 * Adds horizontal gaps between grid columns when the list uses a GridLayoutManager, splitting the
 * spacing between each item's left and right edges; other layout managers get no offset.
 */
package discover.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        (parent.layoutManager as? GridLayoutManager)?.let { layoutManager ->
            val spanCount = layoutManager.spanCount
            val position = parent.getChildAdapterPosition(view)
            // Views without an adapter position keep zero offsets.
            if (position == RecyclerView.NO_POSITION) return@let
            val column = position % spanCount

            // With spacing 30 and 3 spans, columns get left/right 0/20, 10/10 and 20/0, so every
            // item loses 20 pixels of width.
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
        }
    }
}
