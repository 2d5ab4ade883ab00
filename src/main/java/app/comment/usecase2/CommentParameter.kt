/*
 * Identifies a comment by id and marks whether it is a reply.
 */
package app.comment.usecase2

data class CommentParameter(
        val commentId: String,
        val isReply: Boolean
)
