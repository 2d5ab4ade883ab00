/*
 * Groupie row that inflates item_discover_empty_item and, on each bind, sets the binding's titleId
 * to the resource id given at construction, whatever the position.
 */
package com.dorritor.circle.architecture.ui.discover

import com.dorritor.circle.R
import com.dorritor.circle.databinding.ItemDiscoverEmptyItemBinding
import com.xwray.groupie.databinding.BindableItem

class DiscoverEmptyItem(val titleRes: Int) : BindableItem<ItemDiscoverEmptyItemBinding>() {
    override fun getLayout(): Int = R.layout.item_discover_empty_item

    override fun bind(viewBinding: ItemDiscoverEmptyItemBinding, position: Int) {
        viewBinding.titleId = titleRes
    }
}
