/*
 * Groupie row showing the fixed item_empty_recommend_body layout; bind does nothing, so instances
 * render identically and hold no data.
 */
package com.dorritor.circle.architecture.ui.explore.foryou

import com.dorritor.circle.R
import com.dorritor.circle.databinding.ItemEmptyRecommendBodyBinding
import com.xwray.groupie.databinding.BindableItem

class EmptyRecommendBodyItem: BindableItem<ItemEmptyRecommendBodyBinding>() {
    override fun bind(viewBinding: ItemEmptyRecommendBodyBinding, position: Int) {
    }

    override fun getLayout() = R.layout.item_empty_recommend_body
}
