/*
 * Renders one measurement-system row as a Groupie data-binding item whose style and icon follow
 * the data model's isChecked flag, and whose tap asks the view model to select that measurement
 * type.
 */
package com.dorritor.circle.architecture.ui.setting.measurementSystem

import android.view.View
import com.fastretailing.renleria.R
import com.dorritor.circle.extension.onDebouncedClick
import com.xwray.groupie.databinding.BindableItem
import com.dorritor.circle.databinding.ItemMeasurementBinding

class MeasurementSystemItem(
        private val dataModel: MeasurementSystemDataModel,
        private val viewModel: MeasurementSystemViewModel
) : BindableItem<ItemMeasurementBinding>() {
    override fun getLayout() = R.layout.item_measurement

    override fun bind(viewBinding: ItemMeasurementBinding, position: Int) {
        val measurement = dataModel.measurementType
        viewBinding.measurementName.setText(measurement.wordingRes)
        if (dataModel.isChecked) {
            viewBinding.measurementName.setTextAppearance(R.style.TextAppearance_RenleRia_Body1_Standard_Primary)
            viewBinding.selectedIcon.visibility = View.VISIBLE
        } else {
            viewBinding.measurementName.setTextAppearance(R.style.TextAppearance_RenleRia_Body1_Standard_Tertiary)
            viewBinding.selectedIcon.visibility = View.GONE
        }
        // Every row gets a debounced listener, the checked one included; the isChecked test inside
        // is read at click time, so a tap on the checked row makes no call to selectMeasurement.
        viewBinding.root.onDebouncedClick {
            if (!dataModel.isChecked)
                viewModel.selectMeasurement(measurement)
        }
    }

}
