/*
 * Renders one location row in a Groupie list. bind fills the subtitle, checked state and
 * visibility from the wrapped Location. A tap on the row passes the model to
 * ChangeLocationViewModel.selectLocation, which emits it as an Event.
 */
package changelocation

import groupie.BindableItem as BindingItem
import android.view.View
import app.databinding.BooleanItemBinding
import com.fastretailing.renleria.R
import com.xwray.groupie.Item

class ChangeLocationItem(
        val locationModel: ChangeLocationModel,
        private val viewModel: ChangeLocationViewModel
) : BindingItem<BooleanItemBinding>() {

    override fun getLayout(): Int {
        return R.layout.item_change_location
    }

    override fun bind(viewBinding: BooleanItemBinding, position: Int) {
        with(viewBinding) {
            subtitleText.text = locationModel.data.description
            checked = locationModel.data.isSupported
            // visible is false when the description is null or blank, and true for any text with a
            // non-space character.
            visible = locationModel.data.description.isNullOrBlank().not()
            rootLayout.setOnClickListener { onLocationClick(this@ChangeLocationItem, it) }
        }
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return (other is ChangeLocationItem) && (locationModel == other.locationModel)
    }

    /**
     * Any two location items count as the same row, so hasSameContentAs alone decides whether a
     * row is rebound.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is ChangeLocationItem
    }

    private fun onLocationClick(item: ChangeLocationItem, view: View) {
        item.viewModel.selectLocation(item.locationModel)
    }
}
