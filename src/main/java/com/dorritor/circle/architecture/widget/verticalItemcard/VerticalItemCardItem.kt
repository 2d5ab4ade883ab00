/*
 * Turns one card model into a Groupie data-binding list item for the vertical item card layout. On
 * bind, it writes the adapter position into the model, then gives the model and the delegate to
 * the generated binding. Two items count as having the same content when their models are equal as
 * data-class values.
 */
package com.dorritor.circle.architecture.widget.verticalItemcard

import androidx.lifecycle.LifecycleCoroutineScope
import com.dorritor.circle.R
import com.dorritor.circle.databinding.ComponentVerticalItemCardBinding
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

class VerticalItemCardItem(
    val verticalItemCardModel: VerticalItemCardModel,
    val verticalItemCardViewModelDelegate: VerticalItemCardViewModelDelegate,
    val lifecycleCoroutineScope: LifecycleCoroutineScope
) : BindableItem<ComponentVerticalItemCardBinding>() {
    override fun bind(viewBinding: ComponentVerticalItemCardBinding, position: Int) {
        // This changes the model object itself, so the most recent bind sets its position.
        verticalItemCardModel.position = position
        viewBinding.model = verticalItemCardModel
        viewBinding.viewModel = verticalItemCardViewModelDelegate
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is VerticalItemCardItem &&
            other.verticalItemCardModel == verticalItemCardModel
    }

    override fun getLayout(): Int {
        return R.layout.component_vertical_item_card
    }
}
