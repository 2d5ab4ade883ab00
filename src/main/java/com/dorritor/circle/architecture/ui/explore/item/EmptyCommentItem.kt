/*
 * Shows a fixed placeholder row for when there are no comments; any two instances count as the
 * same row.
 */
package com.dorritor.circle.architecture.ui.explore.item

import com.dorritor.circle.R
import com.dorritor.circle.databinding.ItemDetailEmptyCommentBinding
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

class EmptyCommentItem : BindableItem<ItemDetailEmptyCommentBinding>() {
    override fun isSameAs(other: Item<*>): Boolean = other is EmptyCommentItem

    /**
     * Nothing to set, because the layout takes no data.
     */
    override fun bind(viewBinding: ItemDetailEmptyCommentBinding, position: Int) {
    }

    override fun getLayout(): Int = R.layout.item_detail_empty_comment
}
