package com.dorritor.circle.data.model

/**
 * Comment Error model
 */
class CommentError(
    internal val error: CustomError,
    internal val idPostStamp: Int,
    internal val replyToGroup: Int
)
