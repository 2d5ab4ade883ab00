/*
 * A Groupie row whose bind sets no binding variables, so it shows the
 * item_suggest_tips_title_header layout exactly as inflated.
 */
package com.dorritor.circle.architecture.ui.tips.review.item

import com.dorritor.circle.R
import com.dorritor.circle.databinding.ItemSoldaDorTitleHeaderBinding
import com.xwray.groupie.databinding.BindableItem

class SoldaDorTitleHeaderItem : BindableItem<ItemSoldaDorTitleHeaderBinding>() {
    override fun bind(viewBinding: ItemSoldaDorTitleHeaderBinding, position: Int) {

    }

    override fun getLayout(): Int = R.layout.item_suggest_tips_title_header
}
