package commentitems

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces a horizontal row of itemCount cells: paddingStart before the first and after the last cell,
 * paddingMiddle before every other cell.
 */
class SpacingDecoration(
    private val itemCount: Int,
    private val paddingStart: Int,
    private val paddingMiddle: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        outRect.left = if (position == 0) paddingStart else paddingMiddle
        outRect.right = if (position == itemCount - 1) paddingStart else 0
    }
}
