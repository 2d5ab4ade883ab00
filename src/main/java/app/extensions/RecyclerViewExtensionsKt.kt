/*
 * Helpers that ask a RecyclerView's layout manager or its attached children for adapter positions,
 * plus a one-shot layout callback. Each position lookup returns RecyclerView.NO_POSITION when it
 * cannot answer. The child scans go from the last child towards the first and stop at the first
 * child passing an extension check against screenBottom.
 */
package app.extensions

import android.view.ViewTreeObserver
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.dorritor.circle.extension.isAboveScreenBottom
import com.dorritor.circle.extension.isTopAboveScreenBottom

/**
 * Runs action once, on the next global layout, then unregisters the listener. If action throws,
 * the removal is not reached.
 */
fun RecyclerView.runOnGlobalLayout(action: () -> Unit) =
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            action.invoke()
            viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    })

fun RecyclerView.findFirstVisiblePosition(): Int {
    val layoutManager = layoutManager

    // GridLayoutManager is a subclass of LinearLayoutManager, so grids are also answered here.
    if (layoutManager is LinearLayoutManager) {
        return layoutManager.findFirstVisibleItemPosition()
    }

    if (layoutManager is StaggeredGridLayoutManager) {
        // findFirstVisibleItemPositions(null) yields one position per span; null from it means no position can be given.
        val array = layoutManager.findFirstVisibleItemPositions(null) ?: return RecyclerView.NO_POSITION
        // An empty span reports NO_POSITION, so fall back to the largest value
        val position = array.min()!!
        return if (position == RecyclerView.NO_POSITION) {
            array.max()!!
        } else {
            position
        }
    }
    if (layoutManager is GridLayoutManager) {
        return layoutManager.findFirstVisibleItemPosition()
    }
    return RecyclerView.NO_POSITION
}

fun RecyclerView.findMatchingChildPosition(screenBottom: Int): Int {
    // Index childCount has no child; getChildAt returns null there, and the ?. check passes over
    // it.
    for (i in childCount downTo 0) {
        val child = getChildAt(i)
        if (child?.isAboveScreenBottom(screenBottom) == true) {
            // Gives the adapter position of the highest-indexed child that isAboveScreenBottom
            // accepts. This can itself be NO_POSITION for a child being removed.
            return getChildAdapterPosition(child)
        }
    }
    return RecyclerView.NO_POSITION
}

fun RecyclerView.findMatchingChildPositionInLayout(screenBottom: Int): Int {
    // Each layout kind runs the same backward scan using isTopAboveScreenBottom. A null or other
    // layout manager falls through to NO_POSITION.
    when (layoutManager) {
        is GridLayoutManager -> {
            for (i in childCount downTo 0) {
                val child = getChildAt(i)
                if (child?.isTopAboveScreenBottom(screenBottom) == true) {
                    return getChildAdapterPosition(child)
                }
            }
        }
        is LinearLayoutManager -> {
            for (i in childCount downTo 0) {
                val child = getChildAt(i)
                if (child?.isTopAboveScreenBottom(screenBottom) == true) {
                    return getChildAdapterPosition(child)
                }
            }
        }
        is StaggeredGridLayoutManager -> {
            for (i in childCount downTo 0) {
                val child = getChildAt(i)
                if (child?.isTopAboveScreenBottom(screenBottom) == true) {
                    return getChildAdapterPosition(child)
                }
            }
        }
    }
    return RecyclerView.NO_POSITION
}
