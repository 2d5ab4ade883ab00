/*
 * Builds a radio-style filter row for a HeightRange, choosing the label text by measurement system
 * and the style by selection, and hands the range back on click.
 */
package com.dorritor.circle.architecture.widget.filter

import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.data.entities.HeightRange
import com.dorritor.circle.extension.setOnSafeClickListener
import com.dorritor.circle.ui.setting.measurement.MeasurementType
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem
import databinding.ItemFilterStyleRadioBinding

/**
 * The height filter item. It displays the height range in the unit of the given measurement system.
 */
class FilterHeightItem(
    private val heightRange: HeightRange,
    private val measurementSystem: Int,
    private val onItemClicked: (HeightRange) -> Unit
) : BindableItem<ItemFilterStyleRadioBinding>(heightRange.metricText.hashCode().toLong()) {

    override fun bind(viewBinding: ItemFilterStyleRadioBinding, position: Int) {
        // If min = 0 && max = 0, we present All otherwise range
        viewBinding.label.text = if (heightRange.max == 0 && heightRange.min == 0) {
            viewBinding.root.context.getString(R.string.shared_option_all_caps)
        } else {
            // Only the IMPERIAL system's value picks imperialText. Any other value gets the metric
            // text with every cm replaced by the localized metric unit name, so a metricText of
            // 150-160cm would read 150-160 followed by that unit string.
            when (measurementSystem) {
                MeasurementType.IMPERIAL.measurementSystem -> heightRange.imperialText
                else -> heightRange.metricText.replace(
                    "cm",
                    viewBinding.root.context.getString(MeasurementType.METRIC.unitNameRes)
                )
            }
        }

        // Selection drives both the binding variable and the label style, which is primary when
        // selected and tertiary otherwise.
        viewBinding.selected = heightRange.isSelected

        viewBinding.label.setTextAppearance(
            if (heightRange.isSelected) {
                R.style.TextAppearance_RenleRia_Body1_Standard_Primary
            } else {
                R.style.TextAppearance_RenleRia_Body1_Standard_Tertiary
            }
        )
        viewBinding.root.setOnSafeClickListener {
            onItemClicked.invoke(heightRange)
        }
    }

    override fun getLayout() = R.layout.item_filter_style_radio

    override fun hasSameContentAs(other: Item<*>): Boolean {
        // The whole HeightRange is compared here, while the item id comes only from the hash of
        // metricText.
        return heightRange == (other as? FilterHeightItem)?.heightRange
    }
}
