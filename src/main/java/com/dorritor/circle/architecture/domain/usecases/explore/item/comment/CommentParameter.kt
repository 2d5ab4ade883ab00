/*
 * Carries a comment id and whether that comment is a reply.
 */
package com.dorritor.circle.architecture.domain.usecases.explore.item.comment

data class CommentParameter(
    val commentId: String,
    val isReply: Boolean,
)
