/*
 * Shows one hashtag suggestion row in a Groupie list: bind passes the hashtag and view model to
 * the data binding, then fills two text views, one with the tag prefixed by '#' and one with a
 * pluralized post count.
 */
package comment.item

import app.databinding.CommentHashtagBinding
import app.extensions.formatCompactCount
import com.xwray.groupie.databinding.BindableItem
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.ui.comment.CommentViewModel
import com.dorritor.circle.data.model.Hashtag

class HashtagMentionItem(
    private val hashtag: Hashtag,
    private val viewModel: CommentViewModel
) : BindableItem<app.databinding.CommentHashtagBinding>() {

    override fun getLayout() = R.layout.item_comment_mention_hastag

    override fun bind(binding: app.databinding.CommentHashtagBinding, position: Int) {
        binding.setHashtag(hashtag)
        binding.setViewModel(viewModel)

        val postCountText = hashtag.postCount?.formatCompactCount()
        // A null postCount or a blank formatted result shows as "0"; otherwise the count is
        // formatted again for display.
        val commentCount = if (postCountText.isNullOrBlank()) "0" else hashtag.postCount?.formatCompactCount()
        val context = binding.root.context
        binding.commentCountView.text = "#${hashtag.hashtag}"
        // Only a count of exactly 1 asks for quantity 1; null and every other count ask for
        // quantity 2.
        binding.hashtagNameView.text = if (hashtag.postCount == 1L) {
            context.resources.getQuantityString(R.plurals.comment_hastagSearch_postNumber, 1, commentCount)
        } else {
            context.resources.getQuantityString(R.plurals.comment_hastagSearch_postNumber, 2, commentCount)
        }
    }
}
