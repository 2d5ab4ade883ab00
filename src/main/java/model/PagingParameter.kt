package model

/**
 * One page request of an outfit's comments: [sinceId] is the cursor of the page, [parentCommentId]
 * the comment whose replies are asked for (0 for top-level comments).
 */
class PagingParameter(
    val outfitId: Int,
    val limit: Int,
    val sinceId: Int,
    val parentCommentId: Int
)
