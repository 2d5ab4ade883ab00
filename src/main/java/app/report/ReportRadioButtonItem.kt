/*
 * Shows one report choice as a radio button row in a Groupie list. bind fills the text, the
 * checked state and a primary or secondary text style from the model, then sends clicks back
 * through the callback. The callback fires only for a choice that is not yet checked. The list
 * tells rows apart by the model id and redraws a row only when its model changes.
 */
package app.report

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.databinding.RadioButtonBinding
import com.xwray.groupie.databinding.BindableItem
import com.fastretailing.renleria.R
import com.xwray.groupie.Item

class ReportRadioButtonItem(private val selection: ReportBusinessModel,
                            private val onCheckedSelection: (ReportBusinessModel) -> Unit,
                            private val lifecycleOwner: LifecycleOwner,
                            private val isChecked: Boolean = false) :
        BindableItem<RadioButtonBinding>(selection.id.toLong()) {

    override fun getLayout(): Int {
        return R.layout.report_radio_button
    }

    override fun bind(viewBinding: RadioButtonBinding, position: Int) {
        bindView(viewBinding, position)
    }

    fun bindView(viewBinding: RadioButtonBinding, position: Int) {
        viewBinding.run {
            setLifecycleOwner(this@ReportRadioButtonItem.lifecycleOwner)
            radioButton.text = selection.value
            radioButton.isChecked = selection.isChecked
            radioButton.setTextAppearance(if (selection.isChecked) {
                R.style.TextAppearance_RenleRia_Body1_Standard_Primary
            } else {
                R.style.TextAppearance_RenleRia_Body1_Standard_Secondary
            })
            radioButton.setOnClickListener { onClick(it) }
            executePendingBindings()
        }
    }

    private fun onClick(view: View?) {
        // Clicking a choice that is already checked does nothing, so the callback only ever sees a
        // newly picked choice.
        if (!selection.isChecked)
            onCheckedSelection(selection)
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        // Model equality includes isChecked, so a toggled choice counts as changed and its row is
        // bound again.
        return other is ReportRadioButtonItem && other.selection == selection
    }
}
