/*
 * A Groupie row for the "tag this item" button that binds the item data and the search view model
 * to the layout. emptySize is true only when the item has no sizes (detectItem or its list null or
 * empty) and no size has been chosen. The button label is set from a string resource on every
 * bind.
 */
package com.dorritor.circle.architecture.ui.tips.detail.search.item

import com.dorritor.circle.R
import com.dorritor.circle.architecture.ui.tag.detail.TagOutfitItemData
import com.dorritor.circle.architecture.ui.tips.detail.search.TipsTagItemDetailSearchViewModel
import com.dorritor.circle.databinding.ItemTipsTagItemDetailTagItButtonBinding
import com.xwray.groupie.databinding.BindableItem

class PostTipsTagItButtonItem(
    private val tagOutfitItemData: TagOutfitItemData,
    private val viewModel: TipsTagItemDetailSearchViewModel
) : BindableItem<ItemTipsTagItemDetailTagItButtonBinding>() {

    override fun bind(viewBinding: ItemTipsTagItemDetailTagItButtonBinding, position: Int) {

        viewBinding.data = tagOutfitItemData
        viewBinding.viewModel = viewModel
        viewBinding.emptySize = tagOutfitItemData.detectItem?.sizes.isNullOrEmpty() &&
                tagOutfitItemData.size.isNullOrEmpty()
        viewBinding.tagItem.text = viewBinding.root.context.getText(R.string.selectItem_button_tagThisItem)
    }

    override fun getLayout(): Int = R.layout.item_tips_tag_item_detail_tag_it_button

}
