/*
 * Groupie row for a top-level comment with its replies shown in a nested list. createViewHolder
 * gives each new holder a nested GroupAdapter filled with copies of the replies. bindView then
 * binds the comment, wires its click and mention listeners to the delegate and pushes the current
 * replies into that nested adapter. clickBlocked lets a mention click cancel the body click that
 * follows it.
 */
package app.comment3

import com.dorritor.circle.architecture.ui.explore.item.comment.CommentLikeDelegate
import app.databinding.UserProfileBinding2

import android.graphics.Paint
import android.view.View

import androidx.databinding.DataBindingUtil

import app.explore.comment.CommentItemsBusinessModel

import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.widget.socialTextView.model.LinkedType
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

/**
 * The id comes from the parent comment's createdAt hash, so threads with equal createdAt collide.
 */
class ItemCommentListItem(private val data: CommentItemsBusinessModel, private val commentLikeDelegate: CommentLikeDelegate) :
    BindableItem<UserProfileBinding2>(data.commentItem.createdAt.hashCode().toLong()) {

    override fun getLayout() = R.layout.item_comment_item

    override fun bind(viewBinding: UserProfileBinding2, position: Int) {
        bindView(viewBinding, position)
    }

    // Set when a mention was clicked, so the body click that follows is ignored.
    private var clickBlocked = false

    fun bindView(viewBinding: UserProfileBinding2, position: Int) {
        viewBinding.setDetail(data.commentItem)
        viewBinding.setSummary(commentLikeDelegate)
        viewBinding.header.apply {
            // The time-ago text is stored through setNickname, and setFollowing is true exactly
            // when at least one reply exists.
            viewBinding.setNickname(data.commentItem.getTimeAgo(date.context))
            viewBinding.setFollowing(data.repliesList.isNotEmpty())
        }
        viewBinding.titleView.apply { paint.flags = Paint.UNDERLINE_TEXT_FLAG; paint.isAntiAlias = true }
        viewBinding.header.commentBody.setLinkText(data.commentItem.message)
        viewBinding.header.commentBody.setOnClickListener {
            if (!clickBlocked) {
                commentLikeDelegate.onHttpStateClicked(data.commentItem, data.commentItem.httpState)
            }
            // Cleared on each body click, so only the first click after a mention is dropped.
            clickBlocked = false
        }
        viewBinding.header.commentBody.setLinkClickListener { linkType, matchedText ->
            when (linkType) {
                LinkedType.MENTION -> {
                    clickBlocked = true
                    commentLikeDelegate.onMentionClicked(data.commentItem, matchedText, data.commentItem.httpState)
                }
                else -> {
                }
            }
        }
        viewBinding.header.contentLayout.setOnClickListener {
            commentLikeDelegate.onHttpStateClicked(data.commentItem, data.commentItem.httpState)
        }
        (viewBinding.listView.adapter as? GroupAdapter<*>)?.update(data.repliesList.map {
            ItemCommentContentItem(
                it,
                commentLikeDelegate
            )
        })
    }

    override fun getChangePayload(newItem: Item<*>): Any? {
        (newItem as? ItemCommentListItem)?.data?.let {
            // Only the parent comment's likeCount and likeFlag are sent as payload; reply changes
            // are not.
            return listOf(it.commentItem.likeCount, it.commentItem.likeFlag)
        }
        return null
    }

    override fun createViewHolder(itemView: View): com.xwray.groupie.databinding.GroupieViewHolder<UserProfileBinding2> {
        val viewHolder = super.createViewHolder(itemView)
        // getBinding returns null for a view with no binding, in which case no nested adapter is
        // set.
        DataBindingUtil.getBinding<UserProfileBinding2>(itemView)?.apply {
            listView.apply {
                // Turning off the animator and nested scrolling lets the reply list update in
                // place and scroll with the outer list.
                itemAnimator = null
                isNestedScrollingEnabled = false
                adapter = GroupAdapter<GroupieViewHolder>().apply {
                    update(data.repliesList.map {
                        ItemCommentContentItem(
                            it.copy(),
                            commentLikeDelegate
                        )
                    })
                }
            }
        }
        return viewHolder
    }

    /**
     * Content matches only when the parent comment and the whole replies list are equal.
     */
    override fun hasSameContentAs(other: Item<*>) =
        other is ItemCommentListItem
                && other.data.commentItem == data.commentItem
                && other.data.repliesList == data.repliesList
}
