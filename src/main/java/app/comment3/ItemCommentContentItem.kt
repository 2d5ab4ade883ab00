/*
 * Groupie data-binding row for one comment reply. bindView hands the model and the
 * CommentLikeDelegate to the binding and sends body, container and mention clicks to the delegate.
 * clickBlocked is shared between the mention and body listeners. Diffing looks only at likes and
 * httpState.
 */
package app.comment3

import com.dorritor.circle.architecture.ui.explore.item.comment.CommentLikeDelegate
import com.dorritor.circle.databinding.ItemCommentContentBinding

import app.explore.comment.CommentItemBusinessModel

import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.widget.socialTextView.model.LinkedType
import com.dorritor.circle.extension.animateBackgroundFlash
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

/**
 * The stable id is the hash of createdAt, so two replies with the same createdAt share an id.
 */
class ItemCommentContentItem(val data: CommentItemBusinessModel, val commentLikeDelegate: CommentLikeDelegate) :
    BindableItem<ItemCommentContentBinding>(data.createdAt.hashCode().toLong()) {

    override fun bind(viewBinding: ItemCommentContentBinding, position: Int) {
        bindView(viewBinding, position)
    }

    override fun getLayout() = R.layout.item_comment_content

    // Set when a mention was clicked, so the body click that follows is ignored.
    private var clickBlocked = false

    fun bindView(viewBinding: ItemCommentContentBinding, position: Int) {
        viewBinding.setData(data)
        viewBinding.setVm(commentLikeDelegate)
        viewBinding.tvContent.setOnClickListener {
            if (!clickBlocked) {
                commentLikeDelegate.onHttpStateClicked(data, data.httpState)
            }
            // The flag is cleared on every body click, so at most one click is skipped after each
            // mention.
            clickBlocked = false
        }
        viewBinding.tvContent.apply {
            setLinkText(data.getDisplayMessage(viewBinding.userName.context))
            viewBinding.setTimestamp(data.getTimeAgo(viewBinding.createTime.context))
        }
        viewBinding.replyContainer.setOnClickListener {
            commentLikeDelegate.onHttpStateClicked(data, data.httpState)
        }
        viewBinding.tvContent.setLinkClickListener { linkType, matchedText ->
            when (linkType) {
                LinkedType.MENTION -> {
                    clickBlocked = true
                    commentLikeDelegate.onMentionClicked(
                        data,
                        matchedText,
                        data.httpState
                    )
                }
                else -> {
                }
            }
        }
        // The flash plays once: clearing isHighlight on the model stops later rebinds from
        // replaying it.
        if (data.isHighlight) {
            viewBinding.replyContainer.animateBackgroundFlash()
            data.isHighlight = false
        }
        viewBinding.executePendingBindings()
    }

    /**
     * The payload is the new item's likeCount and likeFlag. It is null only when the other item is
     * a different type.
     */
    override fun getChangePayload(newItem: Item<*>): Any? {
        (newItem as? ItemCommentContentItem)?.data?.let {
            return listOf(it.likeCount, it.likeFlag)
        }
        return null
    }

    /**
     * A changed message with the same httpState and likes counts as the same content, so it is not
     * redrawn.
     */
    override fun hasSameContentAs(other: Item<*>) =
        other is ItemCommentContentItem
                && other.data.httpState == data.httpState
                && other.data.likeFlag == data.likeFlag
                && other.data.likeCount == data.likeCount
}
