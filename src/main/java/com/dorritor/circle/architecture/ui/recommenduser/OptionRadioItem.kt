/*
 * A Groupie data-binding row that shows one radio option and sends taps to the shared view model.
 * bind sets the label from a string resource, passes the checked flag and lifecycle owner to the
 * binding, then routes clicks on the row layout to optionItemClickEvent with this row's data.
 */
package com.dorritor.circle.architecture.ui.recommenduser

import androidx.lifecycle.LifecycleOwner
import com.dorritor.circle.R
import com.dorritor.circle.databinding.ItemOptionCommentContentBinding
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

class OptionRadioItem(
    private val optionRadioData: OptionRadioData,
    val lifecycleOwner: LifecycleOwner,
    val viewModel: RecommendOptionViewModel
): BindableItem<ItemOptionCommentContentBinding>() {
    override fun bind(
        viewBinding: ItemOptionCommentContentBinding,
        position: Int
    ) {
        viewBinding.contentOptionText.setText(optionRadioData.optionString)
        viewBinding.isSelect = optionRadioData.isChecked
        viewBinding.lifecycleOwner = lifecycleOwner

        viewBinding.contentOptionLayout.setOnClickListener{
            viewModel.optionItemClickEvent(
                optionRadioData
            )
        }
    }


    override fun hasSameContentAs(other: Item<*>): Boolean {
        // Content matches only when both rows hold equal OptionRadioData, which is compared field
        // by field as a data class.
        return (other as? OptionRadioItem)?.optionRadioData == optionRadioData
    }

    override fun isSameAs(other: Item<*>): Boolean {
        // Every OptionRadioItem counts as the same item, so only hasSameContentAs decides whether
        // a row is rebound.
        return other is OptionRadioItem
    }

    override fun getLayout(): Int = R.layout.item_option_comment_content
}
