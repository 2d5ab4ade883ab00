/*
 * Binds one gender option row, showing its label and selected state and passing its model to the
 * callback on tap. For diffing, any two rows of this type count as the same item, and their
 * contents match only when their models are equal.
 */
package com.dorritor.circle.architecture.ui.tag.detail.search.option

import com.xwray.groupie.databinding.BindableItem
import androidx.lifecycle.LifecycleOwner
import com.dorritor.circle.databinding.ItemOptionCommentContentBinding
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.widget.filter.FilterButtonModel
import com.xwray.groupie.Item

class ProfileSearchGenderOptionRadioItem<T>(
    private val model: FilterButtonModel,
    val lifecycleOwner: LifecycleOwner,
    val viewModel: ProfileOptionViewModel,
    private val onItemClicked: (FilterButtonModel) -> Unit
) : BindableItem<ItemOptionCommentContentBinding>() {

    override fun bind(viewBinding: ItemOptionCommentContentBinding, position: Int) {
        // With no labelRes the text view is left as it was.
        model.labelRes?.let { viewBinding.contentOptionText.setText(it) }
        viewBinding.setIsSelect(model.isSelected)
        viewBinding.lifecycleOwner = lifecycleOwner
        // The listener is set again on each bind, so a recycled view always calls the callback of
        // the item now bound to it.
        viewBinding.root.setOnClickListener {
            onItemClicked.invoke(model)
        }
    }
    override fun getLayout(): Int {
        return R.layout.item_option_comment_content
    }
    override fun isSameAs(other: Item<*>): Boolean {
        return other is ProfileSearchGenderOptionRadioItem<*>
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        // A different item type makes item null, so the comparison returns false.
        val item = (other as? ProfileSearchGenderOptionRadioItem<*>)?.model
        return item == model
    }
}
