/*
 * Binds one outfit-detail section without the title row, with the view model as the layout's
 * presenter.
 */
package ootd.detail.items

import app.databinding.OotdDetailItemBinding
import com.fastretailing.renleria.R
import com.dorritor.circle.data.source.remote.response.OotdDetailOotdResponse
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

/**
 * The id is the data's hash, and content equality is data equality, so equal data yields the same
 * row with no rebind.
 */
class OotdOutfitWithoutTitleItem(
        private val baseViewModel: OotdDetailViewModel,
        private val data: OotdDetailOotdResponse,
        private val showTitle: Boolean = true
) : BindableItem<OotdDetailItemBinding>(data.hashCode().toLong()) {


    override fun bind(viewBinding: OotdDetailItemBinding, position: Int) {
        viewBinding.setOotdDetail(data)
        viewBinding.setPresenter(baseViewModel)
    }

    override fun getLayout(): Int {
        return R.layout.item_ootd_outfit_without_title
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is OotdOutfitWithoutTitleItem && other.data == data
    }
}
