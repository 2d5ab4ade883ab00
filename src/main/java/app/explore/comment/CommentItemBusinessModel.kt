/*
 * Represents one comment or reply in a list, along with text derived from it for display: a
 * compact like count, a raw reply count, a message that can carry the replied-to user's handle,
 * and a relative posted time. The item also carries an HTTP state, which defaults to success, and
 * an optional send request. Most fields are immutable and change through copy().
 */
package app.explore.comment

import android.content.Context
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.data.entities.request.SendPostCommentRequest
import com.dorritor.circle.architecture.data.entities.response.explore.item.commnet.Author
import com.dorritor.circle.architecture.data.entities.response.explore.item.commnet.User
import com.dorritor.circle.architecture.ui.explore.item.comment.businessmodel.AvatarSize
import com.dorritor.circle.architecture.ui.explore.item.comment.businessmodel.HttpState
import app.extensions.formatCompactCount
import com.dorritor.circle.extension.toCalculatePastTimePost

/**
 * isHighlight and updateReplyItemLike are var, so they can change in place, and equals, hashCode
 * and copy all include them.
 */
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

    /**
     * Shows the raw count, unlike likeCountText which goes through formatCompactCount.
     */
    val replyCountText: String
        get() = replyCount.toString()

    /**
     * likeCount is widened to Long because formatCompactCount is an extension on Long.
     */
    val likeCountText: String
        get() = likeCount.toLong().formatCompactCount()

    /**
     * The handle prefix is added only for a reply whose parent differs from root, and only when
     * repliesToUser is set. For example, with root "c1" and parent "c3" the user's handle is
     * shown, while with root "c1" and parent "c1" the message is returned unchanged.
     */
    fun getDisplayMessage(context: Context): String =
        if (isReply && root != parent && repliesToUser != null) {
            // The whole "@userName message" string is passed to the resource as a single format
            // argument.
            context.resources.getString(R.string.comment_posted_toUser, "@${repliesToUser.userName} $message")
        } else {
            message
        }

    // createdAt is in epoch seconds
    fun getTimeAgo(context: Context) =
        (System.currentTimeMillis() / 1000 - createdAt).toCalculatePastTimePost(context, " ")
}
