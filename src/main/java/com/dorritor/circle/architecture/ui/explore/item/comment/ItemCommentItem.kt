/*
 * Shows a top-level comment together with a nested RecyclerView of its replies. createViewHolder
 * builds the reply adapter once for each view holder and fills it from the item that created the
 * holder. bind then updates that same adapter with the replies of whichever item is being bound.
 * Taps on the parent comment go to CommentLikeDelegate in the same way as ItemCommentContent,
 * including the isClickMention guard against mention taps.
 */
package com.dorritor.circle.architecture.ui.explore.item.comment

import android.graphics.Paint
import android.view.View

import androidx.databinding.DataBindingUtil

import com.dorritor.circle.R
import app.explore.comment.CommentItemsBusinessModel
import com.dorritor.circle.architecture.widget.socialTextView.SocialTextView
import com.dorritor.circle.architecture.widget.socialTextView.model.LinkedType
import com.dorritor.circle.databinding.ItemCommentItemBinding
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem
import com.xwray.groupie.databinding.GroupieViewHolder

class ItemCommentItem(
    private val data: CommentItemsBusinessModel,
    private val commentLikeDelegate: CommentLikeDelegate
) : BindableItem<ItemCommentItemBinding>(data.commentItem.createdAt.hashCode().toLong()) {

    /**
     * Set by a mention link tap so that the next text click does not also call onHttpStateClicked.
     */
    private var isClickMention = false
    override fun getLayout(): Int = R.layout.item_comment_item

    /**
     * Binds the inflated view a second time only to set up the nested list: it sets the adapter,
     * the animator and the scrolling mode once for each view holder.
     */
    override fun createViewHolder(itemView: View): GroupieViewHolder<ItemCommentItemBinding> {
        return super.createViewHolder(itemView).also {
            DataBindingUtil.bind<ItemCommentItemBinding>(itemView)?.also {
                with(it.replyRecyclerView) {
                    // With no item animator, reply updates made in bind appear at once and are not
                    // animated.
                    this.itemAnimator = null
                    // Nested scrolling is turned off so that drags inside the reply list scroll
                    // the outer list.
                    this.isNestedScrollingEnabled = false
                    val replyAdapter = GroupAdapter<GroupieViewHolder<*>>()
                    replyAdapter.update(
                        data.repliesList.map {
                            ItemCommentContent(
                                it.copy(),
                                commentLikeDelegate
                            )
                        }
                    )
                    adapter = replyAdapter
                }
            }
        }

    }

    override fun bind(viewBinding: ItemCommentItemBinding, position: Int) {
        val data = this.data
        with(viewBinding) {
            setData(data.commentItem)
            vm = commentLikeDelegate
            setTimestamp(data.commentItem.getTimeAgo(parentComment.createTime.context))
            // The reply section is shown only when there is at least one reply.
            setIsShowReply(!data.repliesList.isEmpty())
            // Setting flags replaces every paint flag, anti-aliasing included, so the next line
            // sets anti-aliasing again.
            all.paint.flags = Paint.UNDERLINE_TEXT_FLAG
            all.paint.isAntiAlias = true

            // The raw message is used here. Reply rows use getDisplayMessage.
            parentComment.tvContent.setLinkText(
                data.commentItem.message
            )
            parentComment.tvContent.setOnClickListener {
                if (!isClickMention)
                    commentLikeDelegate.onHttpStateClicked(data.commentItem, data.commentItem.httpState)
                isClickMention = false
            }

            parentComment.tvContent.setLinkClickListener(object : SocialTextView.LinkClickListener {
                override fun onLinkClick(
                    linkType: LinkedType,
                    matchedText: String
                ) {
                    when (linkType) {
                        LinkedType.MENTION -> {
                            isClickMention = true
                            commentLikeDelegate.onMentionClicked(
                                      data.commentItem,
                                        matchedText,
                                        data.commentItem.httpState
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

            parentComment.replyContainer.setOnClickListener {
                commentLikeDelegate.onHttpStateClicked(data.commentItem, data.commentItem.httpState)
            }

            // Reuses the adapter set in createViewHolder. GroupAdapter.update diffs the new reply
            // items against the ones shown before, which may belong to a different comment when
            // the holder is recycled. Nothing happens if no GroupAdapter is attached.
            with(viewBinding.replyRecyclerView) {
                if (adapter != null) {
                    (adapter as? GroupAdapter<*>)?.apply {
                        update(data.repliesList.map { ItemCommentContent(it, commentLikeDelegate) })
                    }
                }

            }
        }
    }

    /**
     * Uses equals on the whole parent comment and on the reply list, so any change in either one
     * leads to a rebind.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return if (other is ItemCommentItem) {
            (other).let {
                it.data.commentItem == data.commentItem &&
                        it.data.repliesList == data.repliesList
            }
        } else
            false
    }

    /**
     * Only the parent comment's like count and like flag are sent as the payload. Reply changes
     * are not included.
     */
    override fun getChangePayload(newItem: Item<*>): Any? {
        val newPost = if (newItem is ItemCommentItem) newItem else null
        newPost?.also {
            it.data.also {
                return listOf(
                    it.commentItem.likeCount,
                    it.commentItem.likeFlag
                )
            }
        }
        return null
    }

}
