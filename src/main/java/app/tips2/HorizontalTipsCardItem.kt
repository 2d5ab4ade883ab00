/*
 * Shows one tips card in a horizontal Groupie list. Binding puts the model on the layout, styles
 * the header title and sends taps on the content area to the delegate, which moves to the tips
 * detail for this model. The item id comes from the model id, and content equality is model
 * equality.
 */
package app.tips2

import android.view.View
import app.databinding.SectionBinding
import com.fastretailing.renleria.R
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

class HorizontalTipsCardItem(
        private val tipsCardModel: TipsCardModel,
        private val tipsCardViewModelDelegate: TipsCardDelegate
) : BindableItem<SectionBinding>(tipsCardModel.getId().toLong()) {


    override fun bind(viewBinding: SectionBinding, position: Int) {


        viewBinding.headerBar.titleText.setTextAppearance(R.style.TextAppearance_RenleRia_Body2_Emphasis_Primary)

        // The listener is replaced on every bind, so a recycled view never keeps the previous
        // card's click target.
        viewBinding.contentLayout.setOnClickListener {
            onCardClick(it)
        }

        viewBinding.model = tipsCardModel
        viewBinding.q()
    }

    private fun onCardClick(view: View) {
        tipsCardViewModelDelegate.moveToTipsDetail(tipsCardModel)
    }

    override fun getLayout(): Int = R.layout.component_horizontal_tips_card

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is HorizontalTipsCardItem && other.tipsCardModel == tipsCardModel
    }
}
