/*
 * Shows one color choice in a Groupie grid as a tinted circle with a label, and hands the bound
 * model to onColorClicked when tapped. The item id is the hash of manualColorCode.
 * hasSameContentAs compares the whole data-class model, so a change to isSelected makes the list
 * rebind the chip.
 */
package app.galrolio

import com.xwray.groupie.databinding.BindableItem
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import app.databinding.TitleWithDividersBinding
import com.fastretailing.renleria.R
import com.dorritor.circle.extension.onDebouncedClick
import com.xwray.groupie.Item
import logging.Logger

class ColorPickerItem(
    private val colorPicker: ColorPickerModel,
    private val onColorClicked: (model: ColorPickerModel) -> Unit
) : BindableItem<TitleWithDividersBinding>(colorPicker.manualColorCode.hashCode().toLong()) {

    override fun getLayout(): Int = R.layout.item_color_picker

    /**
     * Integer division splits the row into five chips, for example spanCount 10 gives each chip 2
     * spans.
     */
    override fun getSpanSize(spanCount: Int, position: Int): Int = spanCount / 5

    override fun bind(viewBinding: TitleWithDividersBinding, position: Int) {
        try {
            // Only this exact, case-sensitive string gets the dedicated white chip drawable, and
            // it is not tinted.
            if (colorPicker.hexColorCode == "#F7F7F7") {
                viewBinding.topDivider.setBackgroundResource(R.drawable.ic_color_chip_white)
            } else {
                viewBinding.topDivider.setBackgroundResource(R.drawable.bg_color_circle)
                // mutate() gives this view its own drawable state, so tinting it does not recolor
                // other views that share the same resource.
                val drawable = viewBinding.topDivider.background.mutate() as GradientDrawable
                drawable.setColor(
                    ColorStateList.valueOf(Color.parseColor(colorPicker.hexColorCode))
                )
                drawable.invalidateSelf()
            }
        } catch (e: Exception) {
            Logger.d(e)
        }

        viewBinding.titleView.text = colorPicker.displayName
        // A disabled chip ignores isSelected. It shows the middle divider, hides the bottom one
        // and cannot be clicked.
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
        // The listener is set again on every bind, so a recycled view always reports the model it
        // currently shows.
        viewBinding.root.onDebouncedClick {
            onColorClicked.invoke(colorPicker)
        }
    }

    override fun hasSameContentAs(other: Item<*>) =
        colorPicker == (other as? ColorPickerItem)?.colorPicker
}
