/*
 * Shows a single text placeholder row in a Groupie list, with its text taken from a string
 * resource, and widens it across grid spans.
 */
package com.dorritor.circle.architecture.ui.user.profile.info

import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.dorritor.circle.R
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

class UserProfileListEmptyItem(
    @StringRes val titleRes: Int,
    private val spanSize: Int = 1
) : Item<GroupieViewHolder>() {

    override fun getLayout() = R.layout.item_user_profile_list_empty

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.itemView.findViewById<TextView>(R.id.tv_user_profile_list_empty).setText(titleRes)
    }

    /**
     * Integer division: with spanCount 2, spanSize 1 returns 2 (full width) and spanSize 2 returns
     * 1; a spanSize of 0 throws ArithmeticException.
     */
    override fun getSpanSize(spanCount: Int, position: Int) = spanCount / spanSize

    override fun onViewAttachedToWindow(viewHolder: GroupieViewHolder) {
        // Full span is set only for position 0 under StaggeredGridLayoutManager; other layout
        // params fail the safe cast and are left unchanged.
        if (viewHolder.layoutPosition == 0) {
            (viewHolder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.let { layoutParams ->
                layoutParams.isFullSpan = true
            }
        }
    }
}
