/*
 * Binds one colour swatch cell in a grid of colour choices. It paints a circle in the picker's hex
 * colour, shows the colour's name, and marks the selected choice with a visible action view and
 * emphasised text. A debounced tap sets colorChanged, selects the colour in the view model,
 * dismisses the keyboard and reports the choice through onColorClicked. The item id is the hash of
 * manualColorCode, so pickers with equal codes share an id.
 */
package com.dorritor.circle.architecture.ui.tag.detail.manual

import logging.Logger
import com.xwray.groupie.databinding.BindableItem
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import app.databinding.ToggleBinding
import app.galrolio.ColorPickerModel
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.ui.tag.detail.manual.base.BaseSolmeRixViewModel
import com.dorritor.circle.extension.onDebouncedClick
import com.xwray.groupie.Item

class SolmeRixColorItem(
    private val viewModel: BaseSolmeRixViewModel,
    private val colorPicker: ColorPickerModel,
    private val isLastItem: Boolean,
    private val onColorClicked: (ColorPickerModel) -> Unit
) : BindableItem<ToggleBinding>(colorPicker.manualColorCode.hashCode().toLong()) {

    override fun bind(viewBinding: ToggleBinding, position: Int) {
        viewBinding.apply {
            setToggleState(isLastItem)
            try {
                // The comparison is an exact string match, so only this spelling gets the white
                // chip drawable; "#f7f7f7" takes the tinted path.
                if (colorPicker.hexColorCode == "#F7F7F7") {
                    topDivider.setBackgroundResource(R.drawable.ic_color_chip_white)
                } else {
                    topDivider.setBackgroundResource(R.drawable.bg_color_circle)
                    (topDivider.background.mutate() as GradientDrawable).run {
                        color = ColorStateList.valueOf(Color.parseColor(colorPicker.hexColorCode))
                        invalidateSelf()
                    }
                }
            } catch (e: Exception) {
                // Reached when parseColor rejects the hex string or the background is not a
                // GradientDrawable; a plain circle is shown and the error is logged.
                topDivider.setBackgroundResource(R.drawable.ic_circle)
                Logger.d(e)
            }
            titleView.text = colorPicker.displayName
            if (colorPicker.isSelected) {
                actionView.visibility = View.VISIBLE
                titleView.setTextAppearance(R.style.TextAppearance_RenleRia_Body2_Emphasis_Primary)
            } else {
                actionView.visibility = View.GONE
                titleView.setTextAppearance(R.style.TextAppearance_RenleRia_Body2_Standard_Secondary)
            }
            root.onDebouncedClick {
                viewModel.run {
                    colorChanged = true
                    selectedColor(colorPicker)
                    dismissKeyboard()
                    onColorClicked(colorPicker)
                }
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.item_manual_tag_color
    }

    /**
     * With a spanCount of 10 this returns 2, giving five cells per row; with a spanCount of 5 each
     * cell spans 1.
     */
    override fun getSpanSize(spanCount: Int, position: Int): Int {
        return spanCount / ITEM_SPAN_COUNT
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        // A non-colour item gives null here, so the comparison with colorPicker is false.
        val otherColorPicker = (other as? SolmeRixColorItem)?.colorPicker
        return colorPicker == otherColorPicker
    }

    companion object {
        const val ITEM_SPAN_COUNT = 5
    }
}
