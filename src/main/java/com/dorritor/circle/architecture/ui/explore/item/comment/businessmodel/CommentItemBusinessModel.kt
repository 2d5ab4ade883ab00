/*
 * Holds one comment's display data and turns it into the strings a list row shows: a rounded like
 * count, a reply count, the relative posting time and the message text. Nested replies get the
 * replied-to user's name in front of the message.
 */
package com.dorritor.circle.architecture.ui.explore.item.comment.businessmodel

import android.content.Context

import com.dorritor.circle.R
import com.dorritor.circle.architecture.data.entities.request.SendPostCommentRequest
import com.dorritor.circle.data.model.Author
import com.dorritor.circle.architecture.data.entities.response.explore.item.commnet.User
import com.dorritor.circle.extension.roundNumber
import com.dorritor.circle.extension.toCalculatePastTimePost

data class CommentItemBusinessModel(
    val id: String,
    val isOwn: Boolean,
    val root: String,
    val parent: String,
    val author: Author,
    val createdAt: Long,
    val message: String,
    val isReply: Boolean,
    val replyCount: Int = 0,
    val likeCount: Int = 0,
    val likeFlag: Boolean,
    val repliesToUser: User? = null,
    val uuid: String = "",
    val httpState: Int = HttpState.SUCCESS.state,
    val sendRequest: SendPostCommentRequest? = null,
    val l1Code: String,
    val avatarSize: Int = AvatarSize.SIZE_28.size,
    var isHighlight: Boolean = false,
    var updateReplyItemLike: Boolean = false
) {
    val likeNum: String
        get() = likeCount.toLong().roundNumber()

    val commentNum: String
        get() = replyCount.toString()

    // Elapsed time in seconds since the comment was created, formatted for display
    fun timestamp(context: Context): String {
        // createdAt must be epoch seconds, because it is subtracted from the current time in
        // seconds; for example, now 1000 and createdAt 940 gives 60.
        return (System.currentTimeMillis() / 1000 - createdAt).toCalculatePastTimePost(context, " ")
    }

    fun commentSting(context: Context): String {
        // The @mention is added only for a reply to another reply (root differs from parent) whose
        // target user is known; direct replies to the root comment show the plain message.
        return if (isReply && root != parent && repliesToUser != null) {
            context.resources.getString(
                R.string.comment_posted_toUser, "@"
                        + repliesToUser.userName + " " + message
            )
        } else {
            message
        }
    }
}
