/*
 * A Groupie row that shows one title through the item_suggest_tips_title layout and hands that
 * layout the shared review view model, so the layout's binding expressions can reach it.
 */
package com.dorritor.circle.architecture.ui.tips.review.item

import com.dorritor.circle.R
import com.dorritor.circle.architecture.ui.tips.review.base.BaseTipsUploadReviewViewModel
import com.dorritor.circle.databinding.ItemSoldaDorTitleBinding
import com.xwray.groupie.databinding.BindableItem

class SoldaDorTitleItem(
    val title: String,
    val viewModel: BaseTipsUploadReviewViewModel
) : BindableItem<ItemSoldaDorTitleBinding>() {

    override fun bind(viewBinding: ItemSoldaDorTitleBinding, position: Int) {
        viewBinding.title = title
        viewBinding.viewModel = viewModel
    }

    override fun getLayout(): Int = R.layout.item_suggest_tips_title
}
