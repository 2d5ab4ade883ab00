/*
 * Adds horizontal spacing between items of a list backed by LocationUploadAdapter, giving each
 * item half the gap on its inner sides so neighbours sit sizeSpacingPx apart while the outer edges
 * stay flush.
 */
package com.dorritor.circle.ui.upload.review

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class ItemDecorationLocation(
    private val sizeSpacingPx: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemPosition = (view.layoutParams as? RecyclerView.LayoutParams)?.viewAdapterPosition
        (parent.adapter as? LocationUploadAdapter)?.let { adapter ->
            if (itemPosition in 0 until adapter.itemCount) {
                when (itemPosition) {
                    0 -> {
                        outRect.left = 0
                        // Integer halving: spacing 16 gives 8 per side and a 16 gap between items,
                        // while spacing 15 gives 7 per side and a 14 gap.
                        outRect.right = sizeSpacingPx / 2
                    }
                    (adapter.itemCount - 1) -> {
                        outRect.right = 0
                        outRect.left = sizeSpacingPx / 2
                    }
                    else -> {
                        outRect.left = sizeSpacingPx / 2
                        outRect.right = sizeSpacingPx / 2
                    }
                }
            }
        }
    }
}
