/*
 * Adds View helpers that search a view tree for a view by its tag, and that test whether a
 * RecyclerView shows its first item flush with its top edge.
 */
package com.dorritor.circle.widgets.extension

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Searches depth-first in child order. It checks this group, then each child and that child's
 * subtree, and returns the first match or null.
 */
fun ViewGroup.findViewByTag(tag: String): View? {
    if (getTag() == tag) return this
    var result: View? = null
    for (i in 0 until childCount) {
        getChildAt(i).let {
            if (it.getTag() == tag) result = it
            if (it is ViewGroup) result = it.findViewByTag(tag)
            if (result != null) return result
        }
    }
    return result
}

fun View.findViewByTag(tag: String): View? =
    if (getTag() == tag) this
    else if (this is ViewGroup) findViewByTag(tag)
    else null

fun RecyclerView.isScrolledToTop(): Boolean {
    var position: Int? = -1
    layoutManager?.let { lm ->
        when (lm) {
            is StaggeredGridLayoutManager -> {
                // For staggered grids, position counts as 0 if any span's first visible item is
                // position 0.
                lm.findFirstVisibleItemPositions(null).forEach { pos ->
                    if (pos == 0) position = pos
                }
            }
            is GridLayoutManager -> {
                position = lm.findFirstVisibleItemPosition()
            }
            is LinearLayoutManager -> {
                position = lm.findFirstVisibleItemPosition()
            }
        }

        // Being the first visible position is not enough: the item's view must also have top == 0,
        // so a first row scrolled to top -12 returns false. Other layout manager types leave
        // position at -1 and also return false.
        return position == 0 && lm.findViewByPosition(0) != null && lm.findViewByPosition(0)!!.top == 0
    }
    return false
}
