/*
 * Groupie list row that shows a tip's user through data binding; bind sets data on the binding and
 * applies it at once.
 */
package com.dorritor.circle.architecture.ui.tips.tipsdetail

import com.dorritor.circle.R
import com.dorritor.circle.databinding.ItemTipsInfoItemBinding
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

class TipsInfoItem(
    var data: TipsUser
) : BindableItem<ItemTipsInfoItemBinding>() {

    override fun bind(viewBinding: ItemTipsInfoItemBinding, position: Int) {
        viewBinding.data = data
        viewBinding.executePendingBindings()
    }

    /**
     * The differ treats any two TipsInfoItem as the same row, so a new user shows up as a content
     * change.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is TipsInfoItem
    }

    /**
     * Content matches only when both users are equal by equals.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is TipsInfoItem && other.data == data
    }

    override fun getLayout(): Int {
        return R.layout.item_tips_info_item
    }
}
