/*
 * A Groupie data-binding row for the comment-entry field that gives the layout the shared view
 * model and the current comment text on each bind. Diffing compares the stored text for content
 * and treats all instances as the same row.
 */
package app.explore.outfit

import app.databinding.ExploreGalroLioBindingBase
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.ui.explore.ExploreGalroLioViewModel
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

class CommentAddItem(
    private var commentText: String?,
    private val vm: ExploreGalroLioViewModel,
) : BindableItem<ExploreGalroLioBindingBase>() {

    override fun bind(viewBinding: ExploreGalroLioBindingBase, position: Int) {
        renderBinding(viewBinding, position)
    }

    private fun renderBinding(
        viewBinding: ExploreGalroLioBindingBase,
        position: Int,
    ) {
        viewBinding.viewModel = vm
        viewBinding.text = commentText
        viewBinding.executePendingBindings()
    }

    /**
     * Changes only the stored field, not the view; the new text appears after the item is bound
     * again.
     */
    fun updateCommentText(commentText: String?) {
        this.commentText = commentText
    }

    override fun getLayout(): Int {
        return R.layout.outfit_comment_add_item
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is CommentAddItem && other.commentText == commentText
    }

    override fun isSameAs(other: Item<*>): Boolean {
        return other is CommentAddItem
    }
}
