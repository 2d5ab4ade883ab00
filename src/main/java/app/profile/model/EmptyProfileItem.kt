package app.profile.model

import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.fastretailing.renleria.R
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

/**
 * Group-Item used as placeholder when list does not contain any items.
 * @param textResId Resource used to as title value.
 * @param spanCount Number of grid columns to be able to display item across columns.
 */
class EmptyProfileItem(@param:StringRes private val textResId: Int, private val spanCount: Int = 1) :
    Item<GroupieViewHolder>() {
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val textView: TextView =
            viewHolder.itemView.findViewById(R.id.tv_user_profile_list_empty)
        textView.setText(textResId)
    }

    override fun getLayout(): Int {
        return R.layout.item_user_profile_list_empty
    }

    /**
     * Divides the grid's span count by the configured span count: with 6 spans and spanCount 2 the
     * item takes 3 spans; the default 1 takes the full row.
     */
    override fun getSpanSize(spanCount: Int, position: Int): Int {
        return spanCount / this.spanCount
    }

    /**
     * Staggered grids ignore span sizes, so the first item is marked full-span to stretch across
     * all columns there.
     */
    override fun onViewAttachedToWindow(viewHolder: GroupieViewHolder) {
        if (viewHolder.layoutPosition == 0) {
            val layoutParams: ViewGroup.LayoutParams = viewHolder.itemView.layoutParams
            if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                layoutParams.isFullSpan = true
            }
        }
    }
}
