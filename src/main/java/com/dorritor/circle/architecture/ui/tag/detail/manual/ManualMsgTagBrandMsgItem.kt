/*
 * Binds one row in a Groupie list that shows a hint and a text for one of the SolmeRixTypes. The
 * hint comes from the type's string resource. The text is the message, or, for Brand, the brand
 * name from the view model's current result. Any tap on the text view is forwarded to the view
 * model's brandOnClick.
 */
package com.dorritor.circle.architecture.ui.tag.detail.manual

import com.xwray.groupie.databinding.BindableItem
import app.databinding.HintTextBaseBinding
import androidx.lifecycle.LifecycleCoroutineScope
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.ui.tag.detail.manual.base.BaseSolmeRixViewModel
import com.dorritor.circle.architecture.ui.tag.detail.manual.base.SolmeRixTypes
import com.xwray.groupie.Item

class ManualMsgTagBrandMsgItem(
    val viewModel: BaseSolmeRixViewModel,
    val type: SolmeRixTypes,
    val msg: String = "",
    val lifecycleScope: LifecycleCoroutineScope
) : BindableItem<HintTextBaseBinding>() {
    override fun bind(viewBinding: HintTextBaseBinding, position: Int) {
        viewBinding.apply {
            setHint(type.hintStringId)
            with(hintView) {
                // The message is set first so that types other than Brand show it; the Brand
                // branch then replaces it, leaving null text when there is no result or no brand.
                text = msg
                when (type) {
                    SolmeRixTypes.Brand -> {
                        // The brand field shows the currently selected brand instead of the message
                        val solmeRixModel = viewModel.solmeRixResult.value
                        text = solmeRixModel?.brandModel?.brandName
                    }
                    else -> {
                    }
                }
                // The listener calls brandOnClick whatever the type is.
                setOnClickListener {
                    viewModel.brandOnClick()
                }
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.item_manual_tag_brand_msg
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        // Content equality looks at msg alone, so type and the brand name shown are not compared.
        return other is ManualMsgTagBrandMsgItem && other.msg == msg
    }
}
