/*
 * Shows one similar item as a Groupie row by handing the item, the shared view model and the
 * lifecycle owner to a data-binding layout.
 */
package com.dorritor.circle.architecture.ui.explore.item

import androidx.lifecycle.LifecycleOwner
import com.dorritor.circle.R
import com.dorritor.circle.data.model.SimilarItem
import com.dorritor.circle.databinding.ItemItemDetailSimilarItemBinding
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem
import itemdetail.ItemDetailViewModel

internal class SimilarItems(
    private val viewModel: ItemDetailViewModel,
    private val similarItem: SimilarItem,
    private val lifecycleOwner: LifecycleOwner
) : BindableItem<ItemItemDetailSimilarItemBinding>() {

    override fun bind(viewBinding: ItemItemDetailSimilarItemBinding, position: Int) {
        viewBinding.similar = similarItem
        viewBinding.viewModel = viewModel
        viewBinding.lifecycleOwner = lifecycleOwner
        // Applies the three values right away instead of on the next frame, so the row is laid out
        // with its content.
        viewBinding.executePendingBindings()
    }

    override fun isSameAs(other: Item<*>): Boolean {
        return other is SimilarItems
    }

    /**
     * A rebind is needed only when similarItem is unequal, as decided by its equals.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is SimilarItems && other.similarItem == similarItem
    }

    override fun getLayout(): Int {
        return R.layout.item_item_detail_similar_item
    }
}
