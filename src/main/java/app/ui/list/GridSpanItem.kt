/*
 * Static grid cell that inflates the given layout, binds no data and takes a fraction of the
 * grid's span count as its width.
 */
package app.ui.list

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

class GridSpanItem(
    @LayoutRes private val layout: Int,
    private val spanSize: Int = 1
) : Item<GroupieViewHolder>() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
    }

    override fun getLayout(): Int {
        return layout
    }

    override fun getSpanSize(spanCount: Int, position: Int): Int {
        // This is integer division: with spanCount 4 and spanSize 2 the item takes 2 columns, and
        // with spanCount 3 it takes 1.
        return spanCount / spanSize
    }

    /**
     * In a staggered grid the first item spans all columns.
     */
    override fun onViewAttachedToWindow(viewHolder: GroupieViewHolder) {
        if (viewHolder.layoutPosition == 0) {
            val itemView = viewHolder.itemView
            (itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = true
        }
    }
}
