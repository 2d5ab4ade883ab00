/*
 * Binds a FilterButtonModel as a radio-style row, setting its label, selected state and text
 * style, and reports clicks with the same model.
 */
package com.dorritor.circle.architecture.widget.filter

import com.fastretailing.renleria.R
import com.dorritor.circle.extension.setOnSafeClickListener
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem
import databinding.ItemFilterStyleRadioBinding

class FilterGenderItem<T>(
    private val filterButtonModel: FilterButtonModel<T>,
    private val onItemClicked: (FilterButtonModel<T>) -> Unit
) : BindableItem<ItemFilterStyleRadioBinding>(filterButtonModel.id.toLong()) {

    override fun bind(viewBinding: ItemFilterStyleRadioBinding, position: Int) {
        filterButtonModel.text?.let {
            viewBinding.label.text = it
        }

        // This runs after the text branch, so when both are set the string resource replaces the
        // plain text.
        filterButtonModel.textRes?.let {
            viewBinding.label.setText(it)
        }

        // Passes the selection into the layout binding, and the label style below follows the same
        // flag.
        viewBinding.selected = filterButtonModel.isSelected

        viewBinding.label.setTextAppearance(
            if (filterButtonModel.isSelected) {
                R.style.TextAppearance_RenleRia_Body1_Standard_Primary
            } else {
                R.style.TextAppearance_RenleRia_Body1_Standard_Tertiary
            }
        )

        viewBinding.root.setOnSafeClickListener {
            onItemClicked.invoke(filterButtonModel)
        }
    }

    override fun getLayout() = R.layout.item_filter_style_radio

    override fun hasSameContentAs(other: Item<*>): Boolean {
        // Equal models let the diff keep the bound view, and the star projection accepts an item
        // with any type argument.
        return filterButtonModel == (other as? FilterGenderItem<*>)?.filterButtonModel
    }
}
