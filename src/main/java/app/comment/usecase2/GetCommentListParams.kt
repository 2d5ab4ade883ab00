/*
 * Paged comment-list query keyed by an l1Code and a page number.
 */
package app.comment.usecase2

data class GetCommentListParams(
        val l1Code: String,
        val page: Int
)
