/*
 * A Groupie row that shows the parent comment at the top of the comment detail screen and sends
 * its taps to a CommentLikeDelegate. bind passes the model and delegate to the data-binding
 * layout, sets the linked comment text, and wires three handlers. A tap on the text body, a tap on
 * a mention link and a tap on the reply container each call a delegate method. The isClickMention
 * field links the mention handler and the text-click handler, so a tap on a mention does not also
 * count as a tap on the comment.
 */
package com.dorritor.circle.architecture.ui.explore.item.comment.detail

import com.dorritor.circle.R
import com.dorritor.circle.architecture.ui.explore.item.comment.CommentLikeDelegate
import com.dorritor.circle.architecture.ui.explore.item.comment.businessmodel.CommentItemBusinessModel
import com.dorritor.circle.architecture.widget.socialTextView.SocialTextView
import com.dorritor.circle.architecture.widget.socialTextView.model.LinkedType
import com.dorritor.circle.databinding.ItemCommentDetailItemBinding
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

// 评论详情界面，最顶部的父评论自身内容
class ItemDetailTopItem(
    private val data: CommentItemBusinessModel,
    private val commentLikeDelegate: CommentLikeDelegate
) : BindableItem<ItemCommentDetailItemBinding>() {

    /**
     * This is set by a mention-link click and cleared by the next text click. It only suppresses
     * that click if the link callback runs first.
     */
    private var isClickMention: Boolean = false

    override fun bind(viewBinding: ItemCommentDetailItemBinding, position: Int) {
        viewBinding.data = data
        viewBinding.vm = commentLikeDelegate
        viewBinding.timestamp = data.timestamp(viewBinding.root.context)
        viewBinding.parentComment.tvContent.setLinkText(data.commentSting(viewBinding.parentComment.comment.context))
        viewBinding.parentComment.tvContent.setOnClickListener {
            if (!isClickMention) {
                commentLikeDelegate.onHttpStateClicked(data, data.httpState)
            }
            // This is reset on every text click, so a mention blocks at most one body click.
            isClickMention = false
        }
        viewBinding.parentComment.tvContent.setLinkClickListener(object : SocialTextView.LinkClickListener {
            override fun onLinkClicked(linkType: LinkedType, matchedText: String) {
                when (linkType) {
                    LinkedType.MENTION -> {
                        isClickMention = true
                        commentLikeDelegate.onMentionClicked(data, matchedText, data.httpState)
                    }
                    else -> { }
                }
            }
        })
        // Taps on the reply container always open the comment, whatever the mention flag holds.
        viewBinding.parentComment.replyContainer.setOnClickListener {
            commentLikeDelegate.onHttpStateClicked(data, data.httpState)
        }
        // Applies the variables set above now instead of on the next frame.
        viewBinding.executePendingBindings()
    }

    /**
     * Any two ItemDetailTopItem instances count as the same row, so a diff updates the row in
     * place. hasSameContentAs then decides whether it is bound again.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is ItemDetailTopItem
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return if (other is ItemDetailTopItem) {
            other.data == data
        } else false
    }

    override fun getLayout(): Int {
        return R.layout.item_comment_detail_item
    }
}
