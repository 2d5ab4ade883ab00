/*
 * Binds a single empty-state row for the follower list to its layout, driven only by whether the
 * title string it was given is empty.
 */
package com.dorritor.circle.architecture.ui.user.profile.info.followers

import com.dorritor.circle.R
import com.dorritor.circle.databinding.ItemFollowEmptyBinding
import com.xwray.groupie.databinding.BindableItem

class FollowerEmptyItem(private val title: String? = "") :
    BindableItem<ItemFollowEmptyBinding>() {
    override fun bind(viewBinding: ItemFollowEmptyBinding, position: Int) {
        // This is true for an empty title, including the default, false for a non-empty one, and
        // null when the title is null.
        viewBinding.isShowTitle = title?.isEmpty()
    }

    override fun getLayout(): Int {
        return R.layout.item_follow_empty
    }
}
