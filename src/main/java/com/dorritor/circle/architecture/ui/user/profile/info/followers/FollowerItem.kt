/*
 * Renders one follower row by handing both the follower model and the shared view model to the
 * data-bound layout. Its two comparison methods let Groupie diffing match rows across list
 * updates.
 */
package com.dorritor.circle.architecture.ui.user.profile.info.followers

import com.dorritor.circle.R
import com.dorritor.circle.architecture.ui.user.profile.info.businessmodel.FollowerBusinessModel
import com.dorritor.circle.databinding.ItemFollowBinding
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

class FollowerItem(
    val item: FollowerBusinessModel,
    val vm: FollowViewModel
) : BindableItem<ItemFollowBinding>() {
    override fun bind(viewBinding: ItemFollowBinding, position: Int) {
        viewBinding.vm = vm
        viewBinding.follow = item
    }

    /**
     * Matching on userId makes a changed follower count as an update to an existing row rather
     * than a remove plus an insert.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is FollowerItem && this.item.userId == other.item.userId
    }

    /**
     * Relies on the model's equals, so it decides whether a row that matched by userId needs
     * rebinding.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is FollowerItem && this.item == other.item
    }

    override fun getLayout(): Int {
        return R.layout.item_follow
    }
}
