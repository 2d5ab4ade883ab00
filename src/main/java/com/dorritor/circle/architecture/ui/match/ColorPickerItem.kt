/*
 * Shows one color swatch in a grid of color choices: the chip is painted from the model's hex
 * code, the name is styled by the disabled and selected flags, and a click hands the model to the
 * caller's callback. The item's stable id comes from the hash of manualColorCode, while the diff
 * compares whole models through hasSameContentAs. Each item takes one fifth of the grid's span
 * count.
 */
package com.dorritor.circle.architecture.ui.match

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.fastretailing.renleria.R
import org.jetbrains.anko.sdk25.coroutines.onClick
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem
import com.dorritor.circle.databinding.ItemColorPickerBinding
import timber.log.Timber

/**
 * Two pickers whose manualColorCode strings are equal get the same item id, because the id is the
 * string's hashCode widened to Long.
 */
class ColorPickerItem(
    private val colorPicker: ColorPickerModel,
    private val onColorClicked: ((colorPicker: ColorPickerModel) -> Unit)
) : BindableItem<ItemColorPickerBinding>(colorPicker.manualColorCode.hashCode().toLong()) {

    override fun bind(viewBinding: ItemColorPickerBinding, position: Int) {
        // Only the drawable work is guarded: if parseColor rejects the hex code or the background
        // is not a GradientDrawable, the error is logged, the circle keeps its default fill, and
        // the name, state and click handler are still bound below.
        try {
            // White uses its own chip drawable instead of a tinted circle
            if (colorPicker.hexColorCode == "#F7F7F7") {
                viewBinding.colorView.setBackgroundResource(R.drawable.ic_color_chip_white)
            } else {
                viewBinding.colorView.setBackgroundResource(R.drawable.bg_color_circle)
                // mutate() gives this view its own drawable state, so the color set here does not
                // spread to other views that use bg_color_circle.
                val bubbleDrawable =
                    viewBinding.colorView.background.mutate() as GradientDrawable
                bubbleDrawable.setColor(
                    ColorStateList.valueOf(
                        Color.parseColor(
                            colorPicker.hexColorCode
                        )
                    )
                )
                bubbleDrawable.invalidateSelf()
            }
        } catch (e: Exception) {
            Timber.d(e)
        }

        viewBinding.colorName.text = colorPicker.displayName

        // A disabled color hides the selected mark even when isSelected is true, so the disabled
        // check has to come before the selection check.
        if (colorPicker.disable) {
            viewBinding.root.isEnabled = false
            viewBinding.disableView.visibility = View.VISIBLE
            viewBinding.selected.visibility = View.GONE
            viewBinding.colorName.setTextAppearance(R.style.TextAppearance_RenleRia_Body2_Standard_Disable)
        } else {
            viewBinding.root.isEnabled = true
            viewBinding.disableView.visibility = View.GONE

            if (colorPicker.isSelected) {
                viewBinding.selected.visibility = View.VISIBLE
                viewBinding.colorName.setTextAppearance(R.style.TextAppearance_RenleRia_Body2_Emphasis_Primary)
            } else {
                viewBinding.selected.visibility = View.GONE
                viewBinding.colorName.setTextAppearance(R.style.TextAppearance_RenleRia_Body2_Standard_Secondary)
            }
        }

        // The listener is set again on every bind, so a recycled view always reports the model it
        // was bound to last.
        viewBinding.root.onClick {
            onColorClicked.invoke(colorPicker)
        }
    }

    override fun getLayout(): Int {
        return R.layout.item_color_picker
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        // An item of any other type makes the right side null, so the comparison is false.
        return colorPicker == (other as? ColorPickerItem)?.colorPicker
    }

    // Five colors per row
    override fun getSpanSize(spanCount: Int, position: Int): Int {
        // Integer division: with a span count of 10 each chip takes 2 spans, and with a span count
        // below 5 the result is 0.
        return spanCount / 5
    }

}
