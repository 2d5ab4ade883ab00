/*
 * Groupie row for one hashtag suggestion in the comment mention list. It binds the hashtag and the
 * view model for click handling, and renders the title and a pluralised post count.
 */
package com.dorritor.circle.architecture.ui.comment

import com.dorritor.circle.R
import com.dorritor.circle.data.model.Hashtag
import com.dorritor.circle.databinding.ItemCommentMentionHastagBinding
import com.dorritor.circle.extension.roundNumber
import com.xwray.groupie.databinding.BindableItem

class CommentMentionHashtagItem(
    val hashtag: Hashtag,
    val viewModel: CommentViewModel
) : BindableItem<ItemCommentMentionHastagBinding>() {
    companion object {
        private const val SPECIAL_CHARACTER = "#"
    }

    override fun getLayout(): Int = R.layout.item_comment_mention_hastag

    override fun bind(viewBinding: ItemCommentMentionHastagBinding, position: Int) {
        viewBinding.hashtag = hashtag
        viewBinding.viewModel = viewModel

        // Falls back to "0" when the rounded count is null or blank, which also covers a null
        // postCount.
        val postCount =
            if (hashtag.postCount?.roundNumber().isNullOrBlank()) "0" else hashtag.postCount?.roundNumber()
        viewBinding.root.context.let {
            viewBinding.tvCommentMentionHashtagTitle.text = "$SPECIAL_CHARACTER${hashtag.hashtag}"
            // Quantity 1 is passed only when postCount is exactly 1L. Every other value, including
            // null and 0, uses quantity 2. For example, null yields "0" with the plural form.
            viewBinding.tvCommentMentionHashtagPostsNumber.text =
                if (hashtag.postCount == 1L) {
                    it.resources.getQuantityString(R.plurals.comment_hastagSearch_postNumber, 1, postCount)
                } else it.resources.getQuantityString(R.plurals.comment_hastagSearch_postNumber, 2, postCount)
        }
    }
}
