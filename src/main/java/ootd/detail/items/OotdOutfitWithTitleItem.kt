/*
 * Binds one outfit-detail section with its title and wires the view model as the layout's
 * listener. The footer's bottom padding depends on the number of outfits. The original padding is
 * remembered in the footer's tag so it can be restored on recycled views.
 */
package ootd.detail.items

import app.databinding.OotdDetailBaseBinding
import com.fastretailing.renleria.R
import com.dorritor.circle.data.source.remote.response.OotdDetailOotdResponse
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

class OotdOutfitWithTitleItem(
    private val baseViewModel: OotdDetailViewModel,
    val data: OotdDetailOotdResponse,
    private val showTitle: Boolean = true
) : BindableItem<OotdDetailBaseBinding>(data.hashCode().toLong()) {


    override fun bind(viewBinding: OotdDetailBaseBinding, position: Int) {
        // On the first bind the tag is empty, so the layout's bottom padding is read and saved.
        // Later binds reuse the saved value even after an earlier bind set the padding to 0. A tag
        // holding a non-Int is overwritten.
        val footerBottom = viewBinding.footer.tag as? Int
                ?: viewBinding.footer.paddingBottom.also { viewBinding.footer.tag = it }
        // For example, four outfits remove the bottom padding, while three or fewer restore the
        // saved value.
        if (data.outfits.size > 3) {
            viewBinding.footer.setPadding(
                    viewBinding.footer.paddingLeft, viewBinding.footer.paddingTop,
                    viewBinding.footer.paddingRight, 0
            )
        } else {
            viewBinding.footer.setPadding(
                    viewBinding.footer.paddingLeft, viewBinding.footer.paddingTop,
                    viewBinding.footer.paddingRight, footerBottom
            )
        }

        viewBinding.setOotd(data)
        viewBinding.setListener(baseViewModel)
    }

    override fun getLayout(): Int {
        return R.layout.item_ootd_outfit_with_title
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is OotdOutfitWithTitleItem && other.data == data
    }
}
