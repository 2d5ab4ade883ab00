/*
 * Shows one filter option as a half-width, selectable button in a Groupie grid. bind sets the
 * label, the selected state and the text style from the model. Clicks are debounced and send the
 * whole model back, so a selection change comes from rebuilt items, not from this view.
 */
package com.dorritor.circle.architecture.widget.filter

import com.dorritor.circle.R
import com.dorritor.circle.databinding.ItemFilterButtonStyleBinding
import com.dorritor.circle.extension.onClickWithAvoidRapidAction
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

class FilterButtonStyleItem<T>(
    private val filterButtonModel: FilterButtonModel,
    private val onButtonClicked: (FilterButtonModel) -> Unit
) : BindableItem<ItemFilterButtonStyleBinding>(filterButtonModel.id) {

    init {
        extras[BUTTON_STYLE_KEY] = BUTTON_STYLE_VALUE
    }

    override fun bind(viewBinding: ItemFilterButtonStyleBinding, position: Int) {
        filterButtonModel.label?.let {
            viewBinding.label.text = it
        }

        // This runs after the plain label, so when both are set the resource text wins.
        filterButtonModel.labelRes?.let {
            viewBinding.label.setText(it)
        }

        // Both branches set isSelected and the text style, because a recycled view keeps the
        // previous item's state.
        if (filterButtonModel.isSelected) {
            viewBinding.root.isSelected = true

            viewBinding.label.apply {
                setTextAppearance(R.style.TextAppearance_RenleRia_Body1_Emphasis_Primary)
            }
        } else {
            viewBinding.root.isSelected = false

            viewBinding.label.apply {
                setTextAppearance(R.style.TextAppearance_RenleRia_Body1_Standard_Secondary)
            }
        }

        viewBinding.root.onClickWithAvoidRapidAction {
            onButtonClicked(filterButtonModel)
        }
    }

    override fun getSpanSize(spanCount: Int, position: Int): Int {
        // Takes half the grid by integer division: 4 spans gives 2, so two buttons fit per row,
        // and 3 spans gives 1.
        return spanCount / 2
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        // Any other item type becomes null, which never equals this non-null model, so the content
        // counts as changed.
        val otherItem = if (other is FilterButtonStyleItem<*>) other else null
        return filterButtonModel == otherItem?.filterButtonModel
    }

    override fun getLayout(): Int {
        return R.layout.item_filter_button_style
    }
}

internal const val BUTTON_STYLE_KEY = "BUTTON_STYLE_KEY"
internal const val BUTTON_STYLE_VALUE = "BUTTON_STYLE_VALUE"
