/*
 * Shows one filter button in a Groupie list: the label or label resource sets the text, the
 * model's selection picks the flag and text style, and a debounced click hands the model back to
 * the caller.
 */
package app.filter

import com.xwray.groupie.databinding.BindableItem
import app.databinding.BadgeBinding
import app.feed.model.BrandIds
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.widget.filter.FilterButtonModel
import com.dorritor.circle.extension.onDebouncedClick
import com.xwray.groupie.Item

/**
 * The model's id becomes the Groupie item id, and the model is what the click callback receives.
 */
class FilterOptionItem(
        private val filterButtonModel: FilterButtonModel,
        private val onButtonClicked: (FilterButtonModel) -> Unit
) : BindableItem<BadgeBinding>(filterButtonModel.id) {

    override fun bind(viewBinding: BadgeBinding, position: Int) {
        filterButtonModel.label?.also {
            // A label equal to the "other brand" id is swapped for the localized caps string and
            // is not shown as is.
            viewBinding.titleView.text = if (BrandIds.otherBrandId() == it) {
                viewBinding.root.context.getString(R.string.shared_option_otherBrand_caps)
            } else {
                it
            }
        }
        // Runs after the label step, so when both are set the resource text wins.
        filterButtonModel.labelRes?.also { viewBinding.titleView.setText(it) }
        viewBinding.setFlag(filterButtonModel.isSelected)

        if (filterButtonModel.isSelected) {
            viewBinding.titleView.setTextAppearance(R.style.TextAppearance_RenleRia_Body1_Standard_Primary)
        } else {
            viewBinding.titleView.setTextAppearance(R.style.TextAppearance_RenleRia_Body1_Standard_Tertiary)
        }

        viewBinding.root.onDebouncedClick {
            notifyButtonClicked()
        }
    }

    private fun notifyButtonClicked() {
        onButtonClicked(filterButtonModel)
    }

    override fun getLayout(): Int = R.layout.item_filter_button_style_checkbox

    /**
     * Groupie rebinds the item only when the models are not equal, so any change to a model field
     * triggers a redraw.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean =
            other is FilterOptionItem && filterButtonModel == other.filterButtonModel
}
