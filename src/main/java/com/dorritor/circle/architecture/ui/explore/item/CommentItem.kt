/*
 * Binds one comment row: the comment, view model and lifecycle owner go to the layout, the message
 * is shown as linked text, and the counts are formatted before the binding is flushed. A mention
 * tap and a plain tap on the text share one click stream. A flag on the text view decides whether
 * a tap opens the comment: the link listener sets it and the click listener clears it.
 */
package com.dorritor.circle.architecture.ui.explore.item

import androidx.lifecycle.LifecycleOwner
import com.dorritor.circle.R
import com.dorritor.circle.architecture.widget.socialTextView.SocialTextView
import com.dorritor.circle.architecture.widget.socialTextView.model.LinkedType
import com.dorritor.circle.data.model.ItemDetailComment
import com.dorritor.circle.databinding.ItemDetailCommentItemBinding
import com.dorritor.circle.extension.roundNumber
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

internal class CommentItem(
    val viewModel: itemdetail.ItemDetailViewModel,
    private val itemDetailComment: ItemDetailComment,
    private val lifecycleOwner: LifecycleOwner
) : BindableItem<ItemDetailCommentItemBinding>() {
    override fun bind(viewBinding: ItemDetailCommentItemBinding, position: Int) {
        viewBinding.itemDetailComment = itemDetailComment
        viewBinding.viewModel = viewModel
        viewBinding.lifecycleOwner = lifecycleOwner
        val tvDiscussionContent = viewBinding.tvDiscussionContent
        tvDiscussionContent.setLinkText(itemDetailComment.mentions.message)
        // Only mention links react; other link types do nothing here.
        tvDiscussionContent.setLinkClickListener(object : SocialTextView.LinkClickListener {
            override fun onLinkClick(linkType: LinkedType, matchedText: String) {
                when (linkType) {
                    LinkedType.MENTION -> {
                        // Keeps the following view click from opening the comment list
                        tvDiscussionContent.onShouldInterceptClickEvent = true
                        viewModel.triggerUserName(matchedText)
                    }
                    else -> {}
                }
            }
        })
        // The flag is reset after every click, whether or not the action fired, so a mention tap
        // blocks only the one click that follows it.
        tvDiscussionContent.setOnClickListener {
            if (!tvDiscussionContent.onShouldInterceptClickEvent)
                viewModel.onActionEvent(
                    "item_detail_comment_item",
                    itemDetailComment.l1Code
                )
            tvDiscussionContent.onShouldInterceptClickEvent = false
        }
        // Both counts are widened to Long for roundNumber and stored as display values on the
        // binding.
        viewBinding.formattedLikesCount = itemDetailComment.likeCount.toLong().roundNumber()
        viewBinding.formattedRepliesCount = itemDetailComment.replyCount.toLong().roundNumber()
        viewBinding.executePendingBindings()
    }

    /**
     * Every CommentItem counts as the same slot, so hasSameContentAs below decides whether a row
     * rebinds by comparing the comments with equals.
     */
    override fun isSameAs(other: Item<*>): Boolean = other is CommentItem

    override fun hasSameContentAs(other: Item<*>): Boolean =
        other is CommentItem && other.itemDetailComment == itemDetailComment

    override fun getLayout(): Int = R.layout.item_detail_comment_item

    private var onShouldInterceptClickEvent: Boolean = false
}
