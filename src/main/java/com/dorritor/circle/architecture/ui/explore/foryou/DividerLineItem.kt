/*
 * Groupie divider row whose top and bottom margins, given in dp, are converted to pixels with
 * UiUtils.dp2px and applied on each bind.
 */
package com.dorritor.circle.architecture.ui.explore.foryou

import com.dorritor.circle.R
import com.dorritor.circle.architecture.utils.UiUtils
import com.dorritor.circle.architecture.utils.setMarginBottom
import com.dorritor.circle.architecture.utils.setMarginTop
import com.dorritor.circle.databinding.ItemDividerLineBinding
import com.xwray.groupie.databinding.BindableItem

class DividerLineItem(
    private val marginTop: Int = 0,
    private val marginBottom: Int = 0,
) : BindableItem<ItemDividerLineBinding>() {
    override fun bind(viewBinding: ItemDividerLineBinding, position: Int) {
        // Both margins are set on every bind, so a recycled view never keeps another row's values.
        viewBinding.lineView.setMarginTop(UiUtils.dp2px(marginTop.toFloat()).toFloat())
        viewBinding.lineView.setMarginBottom(UiUtils.dp2px(marginBottom.toFloat()).toFloat())
    }

    override fun getLayout() = R.layout.item_divider_line
}
