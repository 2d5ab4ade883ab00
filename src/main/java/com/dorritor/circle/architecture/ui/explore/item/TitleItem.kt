/*
 * Shows a plain section title as a Groupie row, and treats a row as changed only when the title
 * text differs.
 */
package com.dorritor.circle.architecture.ui.explore.item

import com.dorritor.circle.R
import com.dorritor.circle.databinding.ItemItemDetailTitleBinding
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

class TitleItem(
    val title: String
) : BindableItem<ItemItemDetailTitleBinding>() {
    override fun bind(viewBinding: ItemItemDetailTitleBinding, position: Int) {
        viewBinding.title = title
    }

    /**
     * Any two titles count as the same row, so only the text decides whether it is rebound.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is TitleItem
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is TitleItem && other.title == title
    }

    override fun getLayout(): Int {
        return R.layout.item_item_detail_title
    }

}
