/*
 * Groupie row for one user in the mention suggestion list. It binds the User and a
 * SuggestUserDelegate rather than a CommentViewModel, so the same row can be driven by any
 * delegate implementation.
 */
package com.dorritor.circle.architecture.ui.comment

import com.dorritor.circle.R
import com.dorritor.circle.architecture.widget.postcomment.SuggestUserDelegate
import com.dorritor.circle.data.model.User
import com.dorritor.circle.databinding.ItemCommentMentionUserBinding
import com.xwray.groupie.databinding.BindableItem

class CommentMentionUserItem(
    val user: User,
    val viewModel: SuggestUserDelegate
) : BindableItem<ItemCommentMentionUserBinding>() {
    override fun getLayout(): Int = R.layout.item_comment_mention_user

    /**
     * Rendering and click handling happen entirely in the layout's data binding expressions.
     */
    override fun bind(viewBinding: ItemCommentMentionUserBinding, position: Int) {
        viewBinding.user = user
        viewBinding.viewModel = viewModel
    }
}
