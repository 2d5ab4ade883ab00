package com.dorritor.circle.architecture.ui.ootd.base

import com.dorritor.circle.R
import com.dorritor.circle.data.source.remote.response.OotdDetailOotdResponse
import com.dorritor.circle.databinding.ItemOotdOutfitWithTitleBinding
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

/**
 * Item id comes from the data's hash code; content equality uses the data alone, ignoring
 * showTitle.
 */
class OotdOutfitIWithTitletem(
    private val baseViewModel: BaseOotdViewModel,
    val data: OotdDetailOotdResponse,
    val showTitle: Boolean = true
) :
    BindableItem<ItemOotdOutfitWithTitleBinding>(data.hashCode()) {

    override fun bind(viewBinding: ItemOotdOutfitWithTitleBinding, position: Int) {
        // With more than three outfits the bottom padding is dropped; otherwise the bottom padding
        // first seen on the view is restored, so a recycled view gets the right spacing.
        val originalBottom = (viewBinding.rootView.tag as? Int)
            ?: viewBinding.rootView.paddingBottom.also { viewBinding.rootView.tag = it }
        viewBinding.rootView.setPadding(
            viewBinding.rootView.paddingLeft,
            viewBinding.rootView.paddingTop,
            viewBinding.rootView.paddingRight,
            if (data.outfits.size > 3) 0 else originalBottom
        )
        viewBinding.data = data
        viewBinding.viewmodel = baseViewModel
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is OotdOutfitIWithTitletem && other.data == data
    }

    override fun getLayout(): Int {
        return R.layout.item_ootd_outfit_with_title
    }
}
