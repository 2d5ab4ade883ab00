/*
 * Groupie list row showing the users who starred a tip; bind sets the view model on the binding,
 * hands starUsers to tipsLikeLayout, then applies pending bindings so the row is drawn with
 * current values.
 */
package com.dorritor.circle.architecture.ui.tips.tipsdetail

import com.dorritor.circle.R
import app.feed.model.OutfitStarUser
import com.dorritor.circle.databinding.ItemTipsLikesItemBinding
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

class TipsLikesItem(
    var starUsers: List<OutfitStarUser>,
    var vm: TipsDetailViewModel
) : BindableItem<ItemTipsLikesItemBinding>() {
    override fun bind(viewBinding: ItemTipsLikesItemBinding, position: Int) {
        viewBinding.vm = vm
        viewBinding.tipsLikeLayout.setOutfitStarUsers(starUsers)
        viewBinding.executePendingBindings()
    }

    /**
     * Every TipsLikesItem counts as the same row, so a new star list is diffed as a content
     * change, not as a new row.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is TipsLikesItem
    }

    /**
     * List equality compares elements in order, so a reordered list counts as changed; vm is not
     * compared.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is TipsLikesItem && other.starUsers == starUsers
    }

    override fun getLayout(): Int {
        return R.layout.item_tips_likes_item
    }
}
