/*
 * Shows one suggested comment text in a Groupie list, binding the title and the comment view model
 * to item_suggest_comment; it keeps no state beyond its two constructor values.
 */
package comment.item

import app.databinding.CommentBindingBase
import com.xwray.groupie.databinding.BindableItem
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.ui.comment.CommentViewModel

class SuggestCommentItem(
    private val title: String,
    private val viewModel: CommentViewModel
) : BindableItem<app.databinding.CommentBindingBase>() {

    override fun getLayout() = R.layout.item_suggest_comment

    override fun bind(viewBinding: app.databinding.CommentBindingBase, position: Int) {
        viewBinding.setCommentText(title)
        viewBinding.setViewModel(viewModel)
    }
}
