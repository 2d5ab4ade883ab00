/*
 * Binds a FilterButtonModel to a radio-style row. The label, the selected flag and the text style
 * follow the model, and a debounced click hands the model back to the caller. The Groupie id is
 * the model's id, and content equality compares the whole model, so a changed selection triggers a
 * rebind.
 */
package com.dorritor.circle.architecture.widget.filter

import com.xwray.groupie.databinding.BindableItem
import app.databinding.ImageTextBinding3
import com.fastretailing.renleria.R
import com.dorritor.circle.extension.onDebouncedClick
import com.xwray.groupie.Item

class FilterButtonItem(
    private val filterButtonModel: FilterButtonModel,
    private val onItemClicked: (FilterButtonModel) -> Unit
) : BindableItem<ImageTextBinding3>(filterButtonModel.id) {

    override fun bind(viewBinding: ImageTextBinding3, position: Int) {
        filterButtonModel.label?.let { viewBinding.labelView.text = it }
        // When both label and labelRes are set, labelRes wins because it is applied second.
        filterButtonModel.labelRes?.let { viewBinding.labelView.setText(it) }
        viewBinding.setFlag(filterButtonModel.isSelected)
        viewBinding.labelView.setTextAppearance(
            if (filterButtonModel.isSelected)
                R.style.TextAppearance_RenleRia_Body1_Standard_Primary
            else R.style.TextAppearance_RenleRia_Body1_Standard_Tertiary
        )
        viewBinding.root.onDebouncedClick { onItemClicked(filterButtonModel) }
    }

    override fun getLayout(): Int = R.layout.item_filter_style_radio

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return filterButtonModel == (other as? FilterButtonItem)?.filterButtonModel
    }
}
