/*
 * A Groupie list item that inflates a fixed placeholder layout and binds no data into it.
 */
package com.dorritor.circle.architecture.ui.ootd

import com.dorritor.circle.R
import com.dorritor.circle.databinding.ItemOotdPlaceHolderItemBinding
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

class ShimmerPlaceHolderItem : BindableItem<ItemOotdPlaceHolderItemBinding>() {
    /**
     * Any two placeholders count as the same item, so list diffing treats them as interchangeable.
     */
    override fun isSameAs(other: Item<*>): Boolean = other is ShimmerPlaceHolderItem

    override fun bind(viewBinding: ItemOotdPlaceHolderItemBinding, position: Int) {
    }

    override fun getLayout(): Int = R.layout.item_ootd_place_holder_item
}
