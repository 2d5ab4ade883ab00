package com.dorritor.circle.architecture.ui.tag.detail.search.item

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fastretailing.renleria.R

/**
 * Spacing of the item search result list: each row, expanded or not, gets a small gap below it.
 */
class ExpendedListDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val space = context.resources.getDimensionPixelSize(R.dimen.xxs_spacing)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = space
    }
}
