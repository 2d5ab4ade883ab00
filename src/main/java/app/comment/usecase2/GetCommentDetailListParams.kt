/*
 * Request for a comment's details, with comments on and pagination off by default.
 */
package app.comment.usecase2

data class GetCommentDetailListParams(
        val commentId: String,
        val withComment: Boolean = true,
        val pagination: Boolean = false,
        val page: Int
)
