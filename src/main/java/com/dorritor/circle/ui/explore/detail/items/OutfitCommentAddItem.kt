/*
 * A Groupie data-binding row that passes the view model and a nullable avatar URL to layout
 * variables. When lists are diffed, any two such items are the same row. Content counts as changed
 * only when avatarUrl differs, so swapping in a new view model alone does not count as a change.
 */
package com.dorritor.circle.ui.explore.detail.items

import com.dorritor.circle.R
import com.dorritor.circle.architecture.ui.explore.ExploreGalroLioViewModel
import com.dorritor.circle.databinding.OutfitCommentAddItemBinding
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

class OutfitCommentAddItem(var avatarUrl: String?, var vm: ExploreGalroLioViewModel) : BindableItem<OutfitCommentAddItemBinding>() {

    override fun bind(viewBinding: OutfitCommentAddItemBinding, position: Int) {
        viewBinding.vm = vm
        viewBinding.avatarUrl = avatarUrl
        viewBinding.executePendingBindings()
    }

    override fun isSameAs(other: Item<*>): Boolean {
        return other is OutfitCommentAddItem
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is OutfitCommentAddItem && other.avatarUrl == avatarUrl
    }

    override fun getLayout() = R.layout.outfit_comment_add_item
}
