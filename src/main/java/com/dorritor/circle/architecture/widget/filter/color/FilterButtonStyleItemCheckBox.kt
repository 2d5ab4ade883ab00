/*
 * Binds a FilterButtonModel as a checkbox-style filter button, with a label taken from text or a
 * string resource, a selection state and style, and a click callback that carries the model.
 */
package com.dorritor.circle.architecture.widget.filter.color

import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.widget.filter.FilterButtonModel
import com.dorritor.circle.extension.setOnSafeClickListener
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem
import data.BrandConstants
import databinding.ItemFilterButtonStyleCheckboxBinding

class FilterButtonStyleItemCheckBox<T>(
    private val filterButtonModel: FilterButtonModel<T>,
    private val onButtonClicked: (FilterButtonModel<T>) -> Unit
) : BindableItem<ItemFilterButtonStyleCheckboxBinding>(filterButtonModel.id.toLong()) {

    override fun bind(viewBinding: ItemFilterButtonStyleCheckboxBinding, position: Int) {
        filterButtonModel.text?.let {
            // The placeholder name that BrandConstants returns for a missing brand is shown as the
            // localized other-brand label, and any other text is shown as given.
            viewBinding.label.text = when (it) {
                BrandConstants.getNullBrandName() -> viewBinding.root.context.getString(R.string.shared_option_otherBrand_caps) // handle Brand Nullable Case
                else -> it
            }
        }

        // This runs after the text branch, so a string resource, when present, replaces that text.
        filterButtonModel.textRes?.let {
            viewBinding.label.setText(it)
        }

        viewBinding.selected = filterButtonModel.isSelected

        viewBinding.label.setTextAppearance(
            if (filterButtonModel.isSelected) {
                R.style.TextAppearance_RenleRia_Body1_Standard_Primary
            } else {
                R.style.TextAppearance_RenleRia_Body1_Standard_Tertiary
            }
        )

        viewBinding.root.setOnSafeClickListener {
            onButtonClicked.invoke(filterButtonModel)
        }
    }

    override fun getLayout() = R.layout.item_filter_button_style_checkbox

    override fun hasSameContentAs(other: Item<*>): Boolean {
        // Equality of the whole model decides whether the adapter rebinds, and items of other
        // types never match.
        return filterButtonModel == (other as? FilterButtonStyleItemCheckBox<*>)?.filterButtonModel
    }
}
