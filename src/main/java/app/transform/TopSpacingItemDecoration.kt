package app.transform

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class TopSpacingItemDecoration(
    private val topSpacing: Int,
    private val minItemIndex: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemIndex = view.layoutParams.let {
            (it as? RecyclerView.LayoutParams)?.viewLayoutPosition
        }
        // Spacing is the default; an item whose layout position is below minItemIndex gets none, and a
        // null value keeps the spacing.
        outRect.top = topSpacing
        itemIndex?.let {
            if (it < minItemIndex) {
                outRect.top = 0
            }
        }
    }
}
