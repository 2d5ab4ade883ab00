/*
 * Renders one ReportBusinessModel as a data-bound radio-button row in a Groupie list. The item's
 * stable id comes from the model id, while content equality compares the whole data-class model,
 * so a new copy with a different isChecked or value redraws the row. The item never changes the
 * model itself; clicks only hand it to onCheckedSelection.
 */
package com.dorritor.circle.architecture.ui.report

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.dorritor.circle.R
import com.dorritor.circle.databinding.ReportRadioButtonBinding
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

class ItemReportItem(
    val selection: ReportBusinessModel,
    val onCheckedSelection: (ReportBusinessModel) -> Unit,
    val lifecycleOwner: LifecycleOwner,
    val isTips: Boolean = false
) : BindableItem<ReportRadioButtonBinding>(selection.id.hashCode().toLong()) {

    override fun bind(viewBinding: ReportRadioButtonBinding, position: Int) {
        viewBinding.apply {
            lifecycleOwner = this@ItemReportItem.lifecycleOwner
            radioButton.text = selection.value
            radioButton.isChecked = selection.isChecked
            radioButton.setTextAppearance(if (selection.isChecked) R.style.TextAppearance_RenleRia_Body1_Standard_Primary else R.style.TextAppearance_RenleRia_Body1_Standard_Secondary)
            radioButton.setOnClickListener {
                // Taps on the row that is already checked do nothing.
                if (!selection.isChecked)
                    onCheckedSelection.invoke(selection)
            }
            executePendingBindings()
        }
    }

    override fun hasSameContentAs(other: Item<*>): Boolean =
        other is ItemReportItem && other.selection == this.selection

    override fun getLayout(): Int = R.layout.report_radio_button
}
