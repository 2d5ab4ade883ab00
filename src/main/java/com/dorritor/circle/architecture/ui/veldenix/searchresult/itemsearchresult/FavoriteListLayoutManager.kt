/*
 * Grid layout manager whose vertical scrolling can be switched off at runtime, and which always
 * declines predictive item animations.
 */
package com.dorritor.circle.architecture.ui.veldenix.searchresult.itemsearchresult

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

class FavoriteListLayoutManager(
    context: Context,
    spanCount: Int
) : GridLayoutManager(context, spanCount) {
    private var scrollingEnabled = true

    override fun canScrollVertically(): Boolean {
        // When enabled, defers to GridLayoutManager, so a horizontal orientation still reports
        // false.
        return if (scrollingEnabled) super.canScrollVertically() else false
    }

    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }

    fun setScrollingEnabled(canScrollRecycler: Boolean) {
        scrollingEnabled = canScrollRecycler
    }
}
