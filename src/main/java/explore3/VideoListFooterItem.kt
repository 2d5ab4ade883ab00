package explore3

import com.fastretailing.renleria.R
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

/**
 * The blank row closing the video collection list, across the whole width.
 */
class VideoListFooterItem : Item<GroupieViewHolder>() {
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
    }

    override fun getLayout(): Int = R.layout.view_empty

    override fun getSpanSize(spanCount: Int, position: Int): Int = spanCount
}
