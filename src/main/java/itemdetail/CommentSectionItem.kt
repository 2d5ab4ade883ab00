/*
 * Shows an item detail page's comments as a nested list. The constructor wraps each comment in a
 * CommentItem2 row and loads the rows into this item's own GroupieAdapter, and bind attaches that
 * adapter to the section's RecyclerView.
 */
package itemdetail

import androidx.lifecycle.LifecycleOwner
import com.dorritor.circle.databinding.ItemDetailCommentSectionBinding
import com.fastretailing.renleria.R
import com.dorritor.circle.data.model.ItemDetailComment
import com.xwray.groupie.Item
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.databinding.BindableItem

/**
 * Provide user comment section of an item detail page.
 */
class CommentSectionItem(
    private val itemDetailCommentList: List<ItemDetailComment>,
    private val viewModel: ItemDetailViewModel,
    private val lifecycleOwner: LifecycleOwner
) : BindableItem<ItemDetailCommentSectionBinding>() {

    private val adapter = GroupieAdapter()

    /**
     * The adapter is filled only here, so a new comment list needs a new CommentSectionItem.
     */
    init {
        adapter.update(itemDetailCommentList.map { comment ->
            CommentItem2(
                viewModel,
                comment,
                lifecycleOwner
            )
        })
    }

    /**
     * Any two sections count as the same row, so a changed comment list shows up only through
     * hasSameContentAs, which compares the lists by equality.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is CommentSectionItem
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is CommentSectionItem &&
                other.itemDetailCommentList == this.itemDetailCommentList
    }

    override fun getLayout(): Int {
        return R.layout.item_detail_comment_section
    }

    override fun bind(viewBinding: ItemDetailCommentSectionBinding, position: Int) {
        viewBinding.recyclerView.adapter = adapter
        viewBinding.setLifecycleOwner(lifecycleOwner)
    }
}
