/*
 * Shows similar items as one row with a nested RecyclerView of SimilarItems, and reports that
 * list's scrolls to the view model. The scroll listener is attached once, when the view holder is
 * created, while bind only swaps in this item's adapter. A reused holder therefore keeps a single
 * listener and reads the list from whichever item it currently holds.
 */
package com.dorritor.circle.architecture.ui.explore.item

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.dorritor.circle.R
import com.dorritor.circle.data.model.SimilarItem
import com.dorritor.circle.databinding.ItemItemDetailSimilarBinding
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

class ItemDetailSimilarItem(
    private val similarItemList: List<SimilarItem>,
    private val viewModel: com.dorritor.circle.architecture.ui.explore.item.ItemDetailViewModel,
    private val lifecycleOwner: LifecycleOwner
) : BindableItem<ItemItemDetailSimilarBinding>() {

    override fun createViewHolder(itemView: View): com.xwray.groupie.databinding.GroupieViewHolder<ItemItemDetailSimilarBinding> {
        val holder = super.createViewHolder(itemView)
        // If no binding is returned for the view, no scroll listener is added and scrolls go
        // unreported.
        DataBindingUtil.bind<ItemItemDetailSimilarBinding>(itemView)?.apply {
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Passes the list of the item currently bound to this holder.
                    val currentList =
                        (holder.item as? ItemDetailSimilarItem)?.similarItemList ?: similarItemList
                    viewModel.onSimilarItemScrolled(recyclerView, currentList)
                }
            })
        }
        return holder
    }

    override fun bind(viewBinding: ItemItemDetailSimilarBinding, position: Int) {
        viewBinding.recyclerView.adapter = adapter
        viewBinding.lifecycleOwner = lifecycleOwner
    }

    override fun isSameAs(other: Item<*>): Boolean = other is ItemDetailSimilarItem

    override fun hasSameContentAs(other: Item<*>): Boolean =
        other is ItemDetailSimilarItem && other.similarItemList == similarItemList

    override fun getLayout(): Int = R.layout.item_item_detail_similar

    /**
     * Built once at construction, one SimilarItems per entry, each sharing this row's view model
     * and lifecycle owner.
     */
    private val adapter = GroupAdapter<GroupieViewHolder>().apply {
        addAll(similarItemList.map {
            SimilarItems(
                viewModel,
                it,
                lifecycleOwner
            )
        })
    }
}
