/*
 * Carries a like flag and a like count for the comment with commentId.
 */
package app.explore.comment

data class UpdateLikeStar(
    val commentId: String,
    val likeFlag: Boolean,
    val likeCount: Int
)
