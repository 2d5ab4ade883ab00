/*
 * Binds a row that has no data of its own and asks the shared view model to close the keyboard
 * when tapped.
 */
package com.dorritor.circle.architecture.ui.ootd.changelocation

import com.dorritor.circle.R
import com.dorritor.circle.databinding.ItemEmptyLocationBinding
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

class EmptyLocationItem(
    val viewModel: ChangeLocationViewModel
) : BindableItem<ItemEmptyLocationBinding>() {
    override fun bind(viewBinding: ItemEmptyLocationBinding, position: Int) {
        with(viewBinding) {
            clEditLocationParent.setOnClickListener {
                viewModel.closeKeyBoard()
            }
        }
    }

    override fun getLayout(): Int = R.layout.item_empty_location
    /**
     * Every empty row matches every other, and because hasSameContentAs is not overridden, the
     * inherited content check applies.
     */
    override fun isSameAs(other: Item<*>): Boolean = other is EmptyLocationItem
}
