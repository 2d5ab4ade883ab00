/*
 * A Groupie row that binds one MiddleData to the item_ootd_middle layout through data binding.
 */
package com.dorritor.circle.architecture.ui.ootd.base

import com.dorritor.circle.R
import com.dorritor.circle.architecture.ui.ootd.base.model.MiddleData
import com.dorritor.circle.databinding.ItemOotdMiddleBinding
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

/**
 * The id is the data's hashCode, so rows with equal data share an id. Content matches only when
 * the data is equal.
 */
class OotdMiddleItem(private val data: MiddleData) : BindableItem<ItemOotdMiddleBinding>(data.hashCode()) {
    override fun bind(viewBinding: ItemOotdMiddleBinding, position: Int) {
        viewBinding.data = data
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is OotdMiddleItem && other.data == data
    }

    override fun getLayout(): Int {
        return R.layout.item_ootd_middle
    }
}
