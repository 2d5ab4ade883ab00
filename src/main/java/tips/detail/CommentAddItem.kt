/*
 * Groupie row for the comment input under a tips post: bind hands the shared view model and the
 * current draft text to the data-binding layout and flushes the bindings at once.
 */
package tips.detail

import app.databinding.TipsDetailBinding
import com.xwray.groupie.databinding.BindableItem
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.ui.tips.tipsdetail.TipsDetailViewModel
import com.xwray.groupie.Item

class CommentAddItem(
    var commentDraft: String?,
    private val viewModel: TipsDetailViewModel
) : BindableItem<TipsDetailBinding>() {

    override fun bind(viewBinding: TipsDetailBinding, position: Int) {
        viewBinding.viewModel = viewModel
        viewBinding.tipText = commentDraft
        viewBinding.executePendingBindings()
    }

    override fun getLayout() = R.layout.item_tips_comment_add

    /**
     * A differing draft is the only content change that makes Groupie rebind this row, since any
     * two CommentAddItems count as the same row.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is CommentAddItem && other.commentDraft == commentDraft
    }

    override fun isSameAs(other: Item<*>): Boolean {
        return other is CommentAddItem
    }
}
