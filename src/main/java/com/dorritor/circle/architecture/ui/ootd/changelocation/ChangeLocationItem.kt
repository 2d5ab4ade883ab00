/*
 * Binds one location result into a Groupie data-binding row and sends taps on the row to the
 * shared view model as an item-click event.
 */
package com.dorritor.circle.architecture.ui.ootd.changelocation

import com.dorritor.circle.R
import com.dorritor.circle.databinding.ItemChangeLocationBinding
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

class ChangeLocationItem(
    val locationModel: ChangeLocationModel,
    val viewModel: ChangeLocationViewModel
) : BindableItem<ItemChangeLocationBinding>() {
    override fun bind(viewBinding: ItemChangeLocationBinding, position: Int) {
        viewBinding.apply {
            tvEditLocationAddress.text = locationModel.data.description
            isSupported = locationModel.data.isSupported
            // The address shows only when the description is non-null and not blank after
            // trimming, so a null or whitespace-only description hides it.
            showLocationAddress =
                locationModel.data.description != null && locationModel.data.description?.trim()?.isNotEmpty() ?: false

            clEditLocationParent.setOnClickListener {
                viewModel.itemClick(locationModel)
            }
        }
    }

    override fun getLayout(): Int = R.layout.item_change_location

    /**
     * Any two location rows count as the same item, so the diff relies on hasSameContentAs, which
     * compares the wrapped models with equals.
     */
    override fun isSameAs(other: Item<*>): Boolean = other is ChangeLocationItem
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is ChangeLocationItem && locationModel == other.locationModel
    }
}
