package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces list or grid items: [edge] on the outer left and right, [space] between columns and
 * below each row. In a GridLayoutManager its span index and count are used, else [spanCount].
 */
class SpaceItemDecoration(
    private val edge: Int,
    private val space: Int = edge,
    private val spanCount: Int = 1
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val gridParams = view.layoutParams as? GridLayoutManager.LayoutParams
        val count = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: spanCount
        val column = gridParams?.spanIndex ?: (parent.getChildAdapterPosition(view).coerceAtLeast(0) % count)
        val lastColumn = column + (gridParams?.spanSize ?: 1) - 1
        outRect.left = if (column == 0) edge else space / 2
        outRect.right = if (lastColumn >= count - 1) edge else space - space / 2
        outRect.bottom = space
    }
}
