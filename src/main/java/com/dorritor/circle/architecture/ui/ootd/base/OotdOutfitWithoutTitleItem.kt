/*
 * A Groupie row that shows one outfit-of-the-day entry without a title. It gives the layout both
 * the response and the shared view model, so the layout's bindings can reach that view model.
 */
package com.dorritor.circle.architecture.ui.ootd.base

import com.dorritor.circle.R
import com.dorritor.circle.data.source.remote.response.OotdDetailOotdResponse
import com.dorritor.circle.databinding.ItemOotdOutfitWithoutTitleBinding
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

class OotdOutfitWithoutTitleItem(
    private val baseViewModel: BaseOotdViewModel,
    val data: OotdDetailOotdResponse,
    val showTitle: Boolean = true
) :
    BindableItem<ItemOotdOutfitWithoutTitleBinding>(data.hashCode()) {

    override fun bind(viewBinding: ItemOotdOutfitWithoutTitleBinding, position: Int) {
        // Both variables are set on every bind, so a recycled view shows this row's values.
        viewBinding.data = data
        viewBinding.viewmodel = baseViewModel
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is OotdOutfitWithoutTitleItem && other.data == data
    }

    override fun getLayout(): Int {
        return R.layout.item_ootd_outfit_without_title
    }
}
