/*
 * Renders one color chip in a Groupie grid. bind paints the chip from the model's hex code, styles
 * it as disabled, selected or plain, and passes debounced clicks to the callback with the model.
 * The stable id is derived from manualColorCode, while content equality compares the whole model,
 * so Groupie diffing keeps the same cell and rebinds it when only selection or disable state
 * changes.
 */
package com.dorritor.circle.architecture.widget.filter

import com.xwray.groupie.databinding.BindableItem
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import app.databinding.ItemListBinding2
import app.galrolio.ColorPickerModel
import com.fastretailing.renleria.R
import com.dorritor.circle.extension.onDebouncedClick
import com.xwray.groupie.Item
import logging.Logger

class ColorPickerItem(
    private val colorPicker: ColorPickerModel,
    private val onColorClicked: (ColorPickerModel) -> Unit,
) : BindableItem<ItemListBinding2>(
    colorPicker.manualColorCode.hashCode()
        .toLong()
) {

    init {
        extras["BUTTON_STYLE_KEY"] = "BUTTON_STYLE_VALUE"
    }

    override fun bind(viewBinding: ItemListBinding2, position: Int) {
        // A malformed hex code makes Color.parseColor throw IllegalArgumentException; it is
        // logged, and the title, state and click handler below are still bound.
        try {
            // The match is exact and case-sensitive, so "#f7f7f7" takes the tinted-circle path
            // instead of the dedicated white chip.
            if (colorPicker.hexColorCode == "#F7F7F7") {
                viewBinding.topDivider.setBackgroundResource(R.drawable.ic_color_chip_white)
            } else {
                viewBinding.topDivider.setBackgroundResource(R.drawable.bg_color_circle)
                (viewBinding.topDivider.background.mutate() as GradientDrawable).run {
                    color = ColorStateList.valueOf(Color.parseColor(colorPicker.hexColorCode))
                    invalidateSelf()
                }
            }
        } catch (e: Exception) {
            Logger.logError(e)
        }

        viewBinding.titleView.text = colorPicker.displayName
        // Disabled takes precedence over selection: the bottom divider stays hidden even when
        // isSelected is true.
        if (colorPicker.disable) {
            viewBinding.root.isEnabled = false
            viewBinding.middleDivider.visibility = View.VISIBLE
            viewBinding.bottomDivider.visibility = View.GONE
            viewBinding.titleView.setTextAppearance(R.style.TextAppearance_RenleRia_Body2_Standard_Disable)
        } else {
            viewBinding.root.isEnabled = true
            viewBinding.middleDivider.visibility = View.GONE
            if (colorPicker.isSelected) {
                viewBinding.bottomDivider.visibility = View.VISIBLE
                viewBinding.titleView.setTextAppearance(R.style.TextAppearance_RenleRia_Body2_Emphasis_Primary)
            } else {
                viewBinding.bottomDivider.visibility = View.GONE
                viewBinding.titleView.setTextAppearance(R.style.TextAppearance_RenleRia_Body2_Standard_Secondary)
            }
        }

        viewBinding.root.onDebouncedClick { onColorClicked(colorPicker) }
    }

    override fun getLayout(): Int = R.layout.item_filter_color_picker

    /**
     * Each chip takes a fifth of the spans, so 10 spans gives 2 (five chips per row); integer
     * division gives 0 for a span count below 5.
     */
    override fun getSpanSize(spanCount: Int, position: Int): Int {
        return spanCount / 5
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return colorPicker == (other as? ColorPickerItem)?.colorPicker
    }

}
