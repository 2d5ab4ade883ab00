/*
 * Renders one measurement choice in a Groupie list: the type's wording as title, plus a primary
 * style and visible thumbnail when checked, or a tertiary style with no thumbnail. Tapping an
 * unchecked row passes its type to emitMeasurementSystem; checked rows ignore taps.
 */
package app.measurement2

import android.view.View
import com.xwray.groupie.databinding.BindableItem
import app.databinding.ThumbnailBinding
import com.fastretailing.renleria.R
import com.dorritor.circle.extension.onDebouncedClick

class MeasurementSystemItem(
    private val dataModel: MeasurementSystemDataModel,
    private val viewModel: MeasurementSystemViewModel
) : BindableItem<ThumbnailBinding>() {

    override fun getLayout(): Int {
        return R.layout.item_measurement
    }

    override fun bind(viewBinding: ThumbnailBinding, position: Int) {
        // Destructuring follows constructor order: MeasurementType first, then isChecked.
        val (selectedMeasurementSystemTitle, isChecked) = dataModel

        viewBinding.titleView.setText(selectedMeasurementSystemTitle.wordingRes)

        // Both branches reset style and visibility, since bound views get reused.
        if (isChecked) {
            viewBinding.titleView.setTextAppearance(R.style.TextAppearance_RenleRia_Body1_Standard_Primary)
            viewBinding.thumbnailView.visibility = View.VISIBLE
        } else {
            viewBinding.titleView.setTextAppearance(R.style.TextAppearance_RenleRia_Body1_Standard_Tertiary)
            viewBinding.thumbnailView.visibility = View.GONE
        }

        viewBinding.root.onDebouncedClick {
            if (!isChecked) {
                viewModel.emitMeasurementSystem(selectedMeasurementSystemTitle)
            }
        }
    }
}
