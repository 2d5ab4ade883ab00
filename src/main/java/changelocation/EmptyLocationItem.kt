/*
 * Shows a placeholder row with no bound data. A tap anywhere on its root layout calls
 * refreshLocation on the shared view model, which emits a currentLocationEvent. All
 * EmptyLocationItems count as the same row when rows are diffed.
 */
package changelocation

import groupie.BindableItem as BindingItem
import android.view.View
import app.databinding.RootLayoutBindingCustomizable
import com.fastretailing.renleria.R
import com.xwray.groupie.Item

class EmptyLocationItem(
        private val viewModel: ChangeLocationViewModel
) : BindingItem<RootLayoutBindingCustomizable>() {

    override fun getLayout(): Int {
        return R.layout.item_empty_location
    }

    override fun bind(viewBinding: RootLayoutBindingCustomizable, position: Int) {
        with(viewBinding) {
            rootLayout.setOnClickListener { onEmptyLocationClick(this@EmptyLocationItem, it) }
        }
    }

    override fun isSameAs(other: Item<*>): Boolean {
        return other is EmptyLocationItem
    }

    private fun onEmptyLocationClick(item: EmptyLocationItem, view: View) {
        item.viewModel.refreshLocation()
    }
}
