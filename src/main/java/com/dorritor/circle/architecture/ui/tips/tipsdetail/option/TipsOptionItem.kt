/*
 * Renders one tip option as a list row and turns a tap into the matching TipsDetailViewModel call.
 * The int value, taken from TipsOptionType, picks both the title and the action.
 */
package com.dorritor.circle.architecture.ui.tips.tipsdetail.option

import com.xwray.groupie.databinding.BindableItem
import android.view.View
import androidx.databinding.ViewDataBinding
import app.databinding.ContentLayoutBinding
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.ui.tips.tipsdetail.TipsDetailViewModel
import com.xwray.groupie.Item

class TipsOptionItem(
    private val value: Int,
    private val viewModel: TipsDetailViewModel
) : BindableItem<ViewDataBinding>() {

    override fun getLayout(): Int = R.layout.item_tips_option_item

    override fun bind(viewBinding: ViewDataBinding, position: Int) {
        this.bindItem(viewBinding as ContentLayoutBinding, position)
    }

    /**
     * Items with the same option value count as unchanged content, so an update leaves their rows
     * as they are.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return (other is TipsOptionItem && other.value == value)
    }

    fun bindItem(viewBinding: ContentLayoutBinding, position: Int) {
        // Because fromValue falls back to REPORT, an unknown value still gets the Report title,
        // but onItemClick matches no branch for it and the tap does nothing.
        viewBinding.titleView.setText(TipsOptionType.fromValue(value).textId)
        viewBinding.contentLayout.setOnClickListener {
            onItemClick(it)
        }
    }

    /**
     * Every option first closes the sheet through dispatchAction and then calls its own view
     * model action.
     */
    private fun onItemClick(view: View) {
        when (value) {
            TipsOptionType.EDIT.value -> {
                dispatchAction()
                viewModel.onEditClicked()
            }
            TipsOptionType.DELETE.value -> {
                dispatchAction()
                viewModel.onDeleteClicked()
            }
            TipsOptionType.BLOCK.value -> {
                dispatchAction()
                viewModel.onBlockClicked()
            }
            TipsOptionType.UNBLOCK.value -> {
                dispatchAction()
                viewModel.onUnblockClicked()
            }
            TipsOptionType.REPORT.value -> {
                dispatchAction()
                viewModel.onReportClicked()
            }
        }
    }

    private fun dispatchAction() {
        viewModel.onOptionSelected()
    }

}
