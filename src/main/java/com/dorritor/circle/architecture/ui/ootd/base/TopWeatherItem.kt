/*
 * The header row of the outfit list, which binds a HeaderData to the item_ootd_first_item layout.
 */
package com.dorritor.circle.architecture.ui.ootd.base

import com.dorritor.circle.R
import com.dorritor.circle.architecture.ui.ootd.base.model.HeaderData
import com.dorritor.circle.databinding.ItemOotdFirstItemBinding
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

class TopWeatherItem(
    val data: HeaderData
) :
    BindableItem<ItemOotdFirstItemBinding>() {

    override fun bind(viewBinding: ItemOotdFirstItemBinding, position: Int) {
        viewBinding.data = data
    }

    /**
     * Any two TopWeatherItems count as the same item, so a new header replaces the old one in
     * place and only the content comparison decides a rebind.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is TopWeatherItem
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is TopWeatherItem && other.data == data
    }

    override fun getLayout(): Int {
        return R.layout.item_ootd_first_item
    }
}
