/*
 * Binds one comment to a row in a Groupie list. It sets the comment and the delegate as binding
 * variables and sends taps on the text and the reply container to CommentLikeDelegate. It also
 * shows a highlight flash once. ItemCommentItem uses it for each row of its nested reply list.
 */
package com.dorritor.circle.architecture.ui.explore.item.comment

import com.dorritor.circle.R
import app.explore.comment.CommentItemBusinessModel
import com.dorritor.circle.architecture.widget.socialTextView.SocialTextView
import com.dorritor.circle.architecture.widget.socialTextView.model.LinkedType
import com.dorritor.circle.databinding.ItemCommentContentBinding
import com.dorritor.circle.extension.animateBackgroundFlash
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

/**
 * The stable id is the hashCode of createdAt, so Groupie matches rows across updates by that field
 * alone.
 */
class ItemCommentContent(
        val data: CommentItemBusinessModel,
        val commentLikeDelegate: CommentLikeDelegate
) : BindableItem<ItemCommentContentBinding>(data.createdAt.hashCode().toLong()) {

    /**
     * Set when a mention link is tapped. If the same tap also reaches the text view's click
     * listener, that listener skips onHttpStateClicked and then clears the flag.
     */
    private var isClickMention = false

    override fun getLayout(): Int = R.layout.item_comment_content

    override fun bind(viewBinding: ItemCommentContentBinding, position: Int) {
        val data = this.data
        with(viewBinding) {
            setData(data)
            vm = commentLikeDelegate

            // Each tap clears isClickMention, so only the one tap right after a mention is
            // skipped.
            tvContent.setOnClickListener {
                if (!isClickMention)
                    commentLikeDelegate.onHttpStateClicked(data, data.httpState)
                isClickMention = false
            }

            // The text comes from getDisplayMessage, while ItemCommentItem passes the raw message
            // for its parent comment.
            tvContent.setLinkText(
                    data.getDisplayMessage(comment.context)
            )
            setTimestamp(data.getTimeAgo(createTime.context))

            replyContainer.setOnClickListener {
                commentLikeDelegate.onHttpStateClicked(data, data.httpState)
            }

            tvContent.setLinkClickListener(object : SocialTextView.LinkClickListener {
                override fun onLinkClick(
                        linkType: LinkedType,
                        matchedText: String
                ) {
                    // Only MENTION links lead to a callback. Hashtag, URL and other link types are
                    // ignored.
                    when (linkType) {
                        LinkedType.MENTION -> {
                            isClickMention = true
                            commentLikeDelegate.onMentionClicked(
                                    data,
                                    matchedText,
                                    data.httpState
                            )
                        }
                        LinkedType.HASHTAG -> {

                        }
                        LinkedType.URL -> {

                        }
                        else -> {}

                    }
                }

            })
            // The flag is cleared on the shared model object, so binding the same data again does
            // not flash a second time.
            if (data.isHighlight) {
                replyContainer.animateBackgroundFlash()
                data.isHighlight = false
            }
        }
        // Applies the new binding variables now, during this bind, and does not wait for the next
        // frame.
        viewBinding.executePendingBindings()
    }

    /**
     * Only httpState, likeFlag and likeCount are compared. A change that touches only the message
     * or the timestamp counts as the same content, so the row is not rebound.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return if (other is ItemCommentContent) {
            (other).let {
                it.data.httpState == data.httpState &&
                        it.data.likeFlag == data.likeFlag &&
                        it.data.likeCount == data.likeCount
            }
        } else
            false
    }

    /**
     * Returns the new item's like count and like flag, for example [5, true]. It returns null when
     * the new item is some other type.
     */
    override fun getChangePayload(newItem: Item<*>): Any? {
        val new = if (newItem is ItemCommentContent) newItem else null
        new?.also {
            it.data?.also {
                return listOf(
                        it.likeCount,
                        it.likeFlag
                )
            }
        }
        return null

    }

}
