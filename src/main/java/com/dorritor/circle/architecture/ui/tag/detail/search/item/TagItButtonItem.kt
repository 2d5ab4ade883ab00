/*
 * The apply-button row of the item search. It binds the item and the view model, derives the
 * selected flag from whether a size exists, and picks the label according to where the screen was
 * opened from.
 */
package com.dorritor.circle.architecture.ui.tag.detail.search.item

import com.xwray.groupie.databinding.BindableItem
import androidx.lifecycle.LifecycleOwner
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.ui.tag.detail.TagOutfitItemData
import com.dorritor.circle.architecture.ui.tag.detail.search.TagItemDetailSearchViewModel
import app.databinding.TagDetailBinding

class TagItButtonItem(
    private val tagOutfitItemData: TagOutfitItemData,
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: TagItemDetailSearchViewModel
) : BindableItem<TagDetailBinding>() {

    override fun getLayout(): Int {
        return R.layout.item_tag_item_detail_tag_it_button
    }

    override fun bind(viewBinding: TagDetailBinding, position: Int) {
        val context = viewBinding.root.context
        viewBinding.setItem(tagOutfitItemData)
        viewBinding.setViewModel(viewModel)

        val availableSize = tagOutfitItemData.detectItem?.sizes?.isNotEmpty() == true
        val isFillSize = tagOutfitItemData.size.isNullOrEmpty().not()
        // True only when there are no detected sizes and no filled size. With an empty size list
        // and size "", it is true; with sizes ["M"], it is false.
        viewBinding.setSelected(!(availableSize || isFillSize))

        // isOpenFromProfile is read at bind time, so a later change shows only after a rebind.
        viewBinding.applyButton.text = if (viewModel.isOpenFromProfile)
            context.getText(R.string.selectItem_button_addItem)
        else
            context.getText(R.string.selectItem_button_tagThisItem)
    }
}
