/*
 * Binds one HeightRange as a radio-style row. The label text is chosen by the range and the
 * measurement system, the selection drives the flag and text style, and a debounced click returns
 * the range to the caller. The Groupie id is the hash of metricLabel, so two ranges that share a
 * metric label get the same id, while content equality compares the whole range.
 */
package com.dorritor.circle.architecture.widget.filter

import com.xwray.groupie.databinding.BindableItem
import app.databinding.ImageTextBinding3
import app.extensions.replaceUnitName
import app.feed.model.HeightRange
import com.fastretailing.renleria.R
import com.dorritor.circle.extension.onDebouncedClick
import com.dorritor.circle.ui.setting.measurement.MeasurementType
import com.xwray.groupie.Item

class HeightRangeItem(
    private val heightRange: HeightRange,
    private val measurementSystem: Int,
    private val onItemClicked: (HeightRange) -> Unit
) : BindableItem<ImageTextBinding3>(heightRange.metricLabel.hashCode().toLong()) {

    override fun bind(viewBinding: ImageTextBinding3, position: Int) {
        // A range with both bounds at zero shows the shared all-caps option string; this check
        // runs before the unit-system check.
        if (heightRange.max == 0 && heightRange.min == 0) {
            viewBinding.labelView.text =
                viewBinding.root.context.getString(R.string.shared_option_all_caps)
        } else if (measurementSystem == MeasurementType.IMPERIAL.measurementSystem) {
            viewBinding.labelView.text = heightRange.imperialLabel
        } else {
            // Metric labels replace the "cm" unit text with the localized metric unit name.
            viewBinding.labelView.text = heightRange.metricLabel.replaceUnitName(
                "cm",
                viewBinding.root.context.getString(MeasurementType.METRIC.unitNameRes)
            )
        }
        // The flag and the text style must both follow isSelected, or the radio mark and label
        // disagree.
        viewBinding.setFlag(heightRange.isSelected)

        viewBinding.labelView.setTextAppearance(
            if (heightRange.isSelected)
                R.style.TextAppearance_RenleRia_Body1_Standard_Primary
            else R.style.TextAppearance_RenleRia_Body1_Standard_Tertiary
        )

        viewBinding.root.onDebouncedClick { onItemClicked(heightRange) }

    }

    override fun getLayout(): Int = R.layout.item_filter_style_radio

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return heightRange == (other as? HeightRangeItem)?.heightRange
    }
}
