/*
 * Carries a CommentResponse together with an OpenReplyParam as one read-only value.
 */
package com.dorritor.circle.architecture.data.entities

class CommentReplyResponseWithParam(commentResponse: CommentResponse, openReplyParam: OpenReplyParam) {
    val commentResponse = commentResponse
    val openReplyParam = openReplyParam
}
