/*
 * Binds the "tag this item" button row for one product: it hands the data and the view model to
 * the binding and sets the favorite flag from the product's size state.
 */
package tagdetail.item

import app.tag.search.TagSearchViewModel
import app.databinding.TagOutfitItemBinding2
import com.xwray.groupie.databinding.BindableItem
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.ui.tag.detail.TagOutfitItemData

class TagItButtonItem2(
        private val tagOutfitItem: TagOutfitItemData,
        private val viewModel: TagSearchViewModel
) : BindableItem<TagOutfitItemBinding2>() {

    override fun bind(viewBinding: TagOutfitItemBinding2, position: Int) {
        with(viewBinding) {
            bindTagButton(viewBinding, position)
        }
    }

    override fun getLayout(): Int {
        return R.layout.item_tips_tag_item_detail_tag_it_button
    }

    /**
     * The extension receiver supplies item, handler, favorite and button, and tip is the same
     * binding, used only to reach a Context. For example, no detected sizes and a null size give
     * favorite true, while a single size option gives false.
     */
    private fun TagOutfitItemBinding2.bindTagButton(tip: TagOutfitItemBinding2, position: Int) {
        item = tagOutfitItem
        handler = viewModel

        // True only when the item has neither size options nor a chosen size
        favorite = (tagOutfitItem.detectItem?.sizes.orEmpty().isEmpty()
                && tagOutfitItem.size.orEmpty().isEmpty())

        button.text = tip.root.context.getText(R.string.selectItem_button_tagThisItem)
    }


}
