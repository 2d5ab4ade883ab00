/*
 * Shows one user row for mention suggestions in a Groupie list; bind hands the user and a
 * SuggestUserDelegate to the data binding, unlike the hashtag and suggestion items, which take a
 * CommentViewModel.
 */
package comment.item

import com.dorritor.circle.architecture.widget.postcomment.SuggestUserDelegate
import com.dorritor.circle.databinding.ItemCommentMentionUserBinding
import com.xwray.groupie.databinding.BindableItem
import com.fastretailing.renleria.R
import com.dorritor.circle.data.model.User

class UserMentionItem(
    private val user: User,
    private val viewModel: SuggestUserDelegate
) : BindableItem<ItemCommentMentionUserBinding>() {

    override fun getLayout() = R.layout.item_comment_mention_user

    override fun bind(binding: ItemCommentMentionUserBinding, position: Int) {
        binding.user = user
        binding.viewModel = viewModel
    }
}
