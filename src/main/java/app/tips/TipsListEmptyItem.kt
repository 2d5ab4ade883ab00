/*
 * Groupie item that shows one empty-state message from a string resource.
 */
package app.tips

import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.fastretailing.renleria.R
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

class TipsListEmptyItem(
    @StringRes private val tipsEmptyTextRes: Int,
    private val spanColumns: Int = 1
) : Item<GroupieViewHolder>() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.itemView.findViewById<TextView>(R.id.tips_list_empty)
                .setText(tipsEmptyTextRes)
    }

    override fun getSpanSize(spanCount: Int, position: Int): Int {
        // Spans taken in the grid: the default spanColumns of 1 fills the row, and spanCount 4
        // with spanColumns 2 gives 2; spanColumns must not be zero.
        return spanCount / spanColumns
    }

    override fun getLayout(): Int = R.layout.item_tips_list_empty_item

    // Let the first item take the whole row (if we are in staggered grid)
    override fun onViewAttachedToWindow(viewHolder: GroupieViewHolder) {
        val layoutPosition = viewHolder.layoutPosition
        if (layoutPosition == 0) {
            val lp = viewHolder.itemView.layoutParams
            if (lp is StaggeredGridLayoutManager.LayoutParams) {
                lp.isFullSpan = true
            }
        }
    }
}
