/*
 * Renders one color filter option as a Groupie grid item: bind paints the chip from the
 * ColorPicker's hex value, shows its name, and switches icons and text style between disabled,
 * selected and plain states. Clicks send the same ColorPicker back through onColorClicked, and
 * hasSameContentAs lets the adapter's diff skip a rebind when the models are equal.
 */
package com.dorritor.circle.architecture.widget.filter

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.fastretailing.renleria.R
import com.dorritor.circle.extension.setOnSafeClickListener
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem
import databinding.ItemFilterColorPickerBinding
import logging.Logger
import model.ColorPicker

class FilterColorPickerItem(
    private val colorPicker: ColorPicker,
    private val onColorClicked: (ColorPicker) -> Unit
) : BindableItem<ItemFilterColorPickerBinding>(colorPicker.id.hashCode().toLong()) {

    init {
        // Puts a fixed entry into Groupie's per-item extras map, where code holding the item can
        // read it.
        extras["BUTTON_STYLE_KEY"] = "BUTTON_STYLE_VALUE"
    }

    override fun bind(viewBinding: ItemFilterColorPickerBinding, position: Int) {
        // Any failure below, such as an unparseable hex string or a background that is not a
        // GradientDrawable, is only logged, and the label and state still bind.
        try {
            if (colorPicker.colorHex == "#F7F7F7") {
                viewBinding.colorChip.setBackgroundResource(R.drawable.ic_color_chip_white)
            } else {
                viewBinding.colorChip.setBackgroundResource(R.drawable.bg_color_circle)
                (viewBinding.colorChip.background as GradientDrawable).apply {
                    setColor(ColorStateList.valueOf(Color.parseColor(colorPicker.colorHex)))
                    invalidateSelf()
                }
            }
        } catch (e: Exception) {
            Logger.d(e)
        }

        viewBinding.label.text = colorPicker.name
        // Disabled takes precedence, so a color that is both disabled and selected shows the
        // disabled icon and no selected icon.
        if (colorPicker.isDisabled) {
            viewBinding.root.isEnabled = false
            viewBinding.disabledIcon.visibility = View.VISIBLE
            viewBinding.selectedIcon.visibility = View.GONE
            viewBinding.label.setTextAppearance(R.style.TextAppearance_RenleRia_Body2_Standard_Disable)
        } else {
            viewBinding.root.isEnabled = true
            viewBinding.disabledIcon.visibility = View.GONE
            if (colorPicker.isSelected) {
                viewBinding.selectedIcon.visibility = View.VISIBLE
                viewBinding.label.setTextAppearance(R.style.TextAppearance_RenleRia_Body2_Emphasis_Primary)
            } else {
                viewBinding.selectedIcon.visibility = View.GONE
                viewBinding.label.setTextAppearance(R.style.TextAppearance_RenleRia_Body2_Standard_Secondary)
            }
        }
        viewBinding.root.setOnSafeClickListener {
            onColorClicked.invoke(colorPicker)
        }
    }

    override fun getLayout() = R.layout.item_filter_color_picker

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return colorPicker == (other as? FilterColorPickerItem)?.colorPicker
    }

    override fun getSpanSize(spanCount: Int, position: Int): Int {
        // With a grid span count of 10, each chip takes 2 spans, so five chips fit in a row.
        return spanCount / 5
    }
}
