/*
 * Spaces a grid so that every column loses the same total width while the gaps between neighbours
 * stay equal to spacing. Each item's column comes from its position modulo spanCount; first-row
 * items get no top gap, and the last row gets extra bottom room when the adapter is an
 * InstagramOutfitAdapter.
 */
package app.instagram

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.dialog2.DimenUtils
import com.fastretailing.renleria.R

class GridItemDecoration(private val spacing: Int, private val spanCount: Int) :
        RecyclerView.ItemDecoration() {

    /**
     * Records whether the last measured item was in the first column; offsets are derived from
     * the position alone.
     */
    private var lastItemWasLeft: Boolean = false

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val halfSpacing = spacing / 2
        // Width of one column once the spacing gaps are removed, as a float so the division is not
        // truncated.
        val rightOfLastOneColumn =
                (parent.width - ((spanCount - 1) * spacing.toFloat())) / spanCount

        // Share of width each column must give up. With width 1000, spacing 10 and 2 spans: (1000
        // − 10) / 2 = 495, and 500 − 495 = 5, so the left item gets right 5 and the right item
        // gets left 5, making a gap of 10.
        val horizontalOffsetForFirstColumn = parent.width / spanCount - rightOfLastOneColumn.toInt()
        outRect.top = spacing

        val layoutParams = view.layoutParams as? RecyclerView.LayoutParams
        layoutParams?.let { it.a() }?.let { position ->
            if (position < spanCount) {
                // The first row touches the top edge, so its top offset stays zero.
                outRect.top = 0
            }

            when {
                // The first and last column cases are checked before the second column case, so
                // they take precedence.
                position % spanCount == 0 -> { //first column
                    outRect.left = 0
                    outRect.right = horizontalOffsetForFirstColumn
                    lastItemWasLeft = true
                }
                (position + 1) % spanCount == 0 -> { // last column
                    lastItemWasLeft = false
                    outRect.right = 0
                    outRect.left = horizontalOffsetForFirstColumn
                }
                position % spanCount == 1 -> { // second column
                    lastItemWasLeft = false
                    // With 3 spans, width 900 and spacing 12 the share is 8, so this column gets
                    // left 4; added to the first column's right 8 that makes 12, and each column
                    // gives up 8 in total.
                    outRect.left = spacing - horizontalOffsetForFirstColumn
                    // True when the second column is also the one just before the last; in that
                    // case the right side is sized to match the last column's left offset.
                    if ((position + 2) % spanCount == 0) {
                        outRect.right =
                                spacing - horizontalOffsetForFirstColumn
                    } else {
                        outRect.right = halfSpacing
                    }
                }
                (position + 2) % spanCount == 0 -> {
                    lastItemWasLeft = false
                    outRect.left = halfSpacing
                    outRect.right =
                            spacing - horizontalOffsetForFirstColumn
                }
                else -> {
                    lastItemWasLeft = false
                    outRect.left = halfSpacing
                    outRect.right = halfSpacing
                }
            }

            val adapter = parent.adapter as? InstagramOutfitAdapter
            adapter?.let {
                // Only an InstagramOutfitAdapter can tell which items are in the last row; any
                // other adapter gets no extra bottom space.
                if (it.isInLastRow(position)) {
                    // Last row gets extra bottom space equal to the done button's height
                    outRect.bottom =
                            DimenUtils.dimenPx(view.context, R.dimen.importFragmentButtonDoneHeight)
                }
            }
        }
    }
}
