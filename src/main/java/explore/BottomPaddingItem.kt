package explore

import com.fastretailing.renleria.R
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

/**
 * A full-width empty row at the end of a grid, so the last row stays clear of the bottom edge.
 */
class BottomPaddingItem : Item<GroupieViewHolder>() {
    override fun bind(viewHolder: GroupieViewHolder, position: Int) = Unit

    override fun getLayout(): Int = R.layout.space_height_88
}
