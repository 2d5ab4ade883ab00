/*
 * Groupie item that shows one TipsCardModel in a data-bound horizontal card and uses the model id
 * as its stable item id; a tap on the card passes the model to the delegate's navigateTipsDetail.
 */
package com.dorritor.circle.architecture.widget.tipscard

import com.dorritor.circle.R
import com.dorritor.circle.databinding.ComponentHorizontalTipsCardBinding
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

class HorizontalTipsCardItem(
    private val tipsCardModel: TipsCardModel,
    private val tipsCardViewModelDelegate: TipsCardViewModelDelegate
) : BindableItem<ComponentHorizontalTipsCardBinding>(tipsCardModel.id.toLong()) {
    override fun bind(viewBinding: ComponentHorizontalTipsCardBinding, position: Int) {
        viewBinding.nickName.badgeName.setTextAppearance(R.style.TextAppearance_RenleRia_Body2_Emphasis_Primary)
        viewBinding.tipsCardLayout.setOnClickListener {
            tipsCardViewModelDelegate.navigateTipsDetail(tipsCardModel)
        }
        viewBinding.tipsCardModel = tipsCardModel
        // Runs the pending binding now instead of on the next frame, so a recycled row never shows
        // the previous card's data.
        viewBinding.executePendingBindings()
    }

    override fun getLayout() = R.layout.component_horizontal_tips_card

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is HorizontalTipsCardItem && other.tipsCardModel == tipsCardModel
    }

}
