/*
 * Shows a list of comments as one row with its own nested RecyclerView. It holds one CommentItem
 * per comment, and each shares this row's view model and lifecycle owner.
 */
package com.dorritor.circle.architecture.ui.explore.item

import androidx.lifecycle.LifecycleOwner
import com.dorritor.circle.R
import com.dorritor.circle.data.model.ItemDetailComment
import com.dorritor.circle.databinding.ItemDetailCommentSectionBinding
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

class CommentSectionItem(
    private val itemDetailCommentList: List<ItemDetailComment>,
    private val viewModel: itemdetail.ItemDetailViewModel,
    private val lifecycleOwner: LifecycleOwner
) : BindableItem<ItemDetailCommentSectionBinding>() {
    override fun bind(viewBinding: ItemDetailCommentSectionBinding, position: Int) {
        // The same adapter is attached on every bind, so a recycled row shows this instance's
        // comments without rebuilding them.
        viewBinding.recyclerView.adapter = adapter
        viewBinding.lifecycleOwner = lifecycleOwner
    }

    override fun isSameAs(other: Item<*>): Boolean = other is CommentSectionItem

    override fun hasSameContentAs(other: Item<*>): Boolean =
        other is CommentSectionItem && other.itemDetailCommentList == itemDetailCommentList

    override fun getLayout(): Int = R.layout.item_detail_comment_section

    /**
     * Built once at construction from the list, one CommentItem per comment; an empty list gives
     * an empty nested adapter.
     */
    private val adapter = GroupAdapter<GroupieViewHolder>().apply {
        addAll(itemDetailCommentList.map {
            CommentItem(
                viewModel,
                it,
                lifecycleOwner
            )
        })
    }
}
