package com.dorritor.circle.architecture.ui.setting.measurementSystem

import android.view.View
import com.fastretailing.renleria.R
import com.dorritor.circle.extension.setOnClick
import com.xwray.groupie.databinding.BindableItem
import databinding.ItemMeasurementBinding
import measurementsetting.MeasurementSettingDataModel
import measurementsetting.MeasurementSettingViewModel

/**
 * One selectable row in the measurement list. The selection state comes from the data model, not
 * from the view model.
 */
class MeasurementSystemItem(
        private val dataModel: MeasurementSettingDataModel,
        private val viewModel: MeasurementSettingViewModel
) : BindableItem<ItemMeasurementBinding>() {
    override fun getLayout() = R.layout.item_measurement

    override fun bind(viewBinding: ItemMeasurementBinding, position: Int) {
        val measurement = dataModel.measurementType()
        viewBinding.title.setText(measurement.wordingRes)
        // Both branches set the text style and the check visibility, so a recycled view never
        // keeps the other state.
        if (dataModel.isSelected()) {
            viewBinding.title.setTextAppearance(R.style.TextAppearance_RenleRia_Body1_Standard_Primary)
            viewBinding.check.visibility = View.VISIBLE
        } else {
            viewBinding.title.setTextAppearance(R.style.TextAppearance_RenleRia_Body1_Standard_Tertiary)
            viewBinding.check.visibility = View.GONE
        }
        // The listener is set on every row, but the guard makes tapping the already selected row a
        // no-op.
        viewBinding.root.setOnClick {
            if (!dataModel.isSelected())
                viewModel.selectMeasurement(measurement)
        }
    }

}
