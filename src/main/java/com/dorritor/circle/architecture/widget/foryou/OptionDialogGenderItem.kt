package com.dorritor.circle.architecture.widget.foryou

import androidx.lifecycle.LifecycleOwner
import com.dorritor.circle.R
import com.dorritor.circle.databinding.ItemOptionCommentContentBinding
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem
import options.GenderOptionModel

/**
 * Clicks go to the view model rather than toggling isSelected here; the list is redrawn from
 * updated models.
 */
class OptionDialogGenderItem(private val genderModel: GenderOptionModel, val lifecycleOwner: LifecycleOwner, val viewModel: OptionViewModel) :
    BindableItem<ItemOptionCommentContentBinding>() {
    override fun bind(viewBinding: ItemOptionCommentContentBinding, position: Int) {
        viewBinding.contentOptionText.setText(genderModel.stringResId)
        // The layout binds selection through isSelect, and the lifecycle owner lets its bindings
        // observe lifecycle-aware data.
        viewBinding.isSelect = genderModel.isSelected
        viewBinding.lifecycleOwner = lifecycleOwner
        viewBinding.contentOptionLayout.setOnClickListener {
            viewModel.onGenderOptionClicked(genderModel)
        }

    }

    /**
     * Content equality is the data class equality of the whole model, so a change to isSelected
     * causes a rebind.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return (if (other is OptionDialogGenderItem) other else null)?.genderModel == genderModel
    }

    /**
     * Any two gender items count as the same item, so diffs update rows in place instead of moving
     * them.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is OptionDialogGenderItem
    }

    override fun getLayout(): Int {
        return R.layout.item_option_comment_content
    }
}
