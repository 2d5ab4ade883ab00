package com.dorritor.circle.architecture.data.entities.response.explore.item.commnet

import F5.c_2

data class DeleteCommentResponse(
    @field:c_2("id")
    val commentId: String,
) {
    /**
     * Not part of the wire payload, so it always starts false and is set after parsing.
     */
    var isReply: Boolean = false
}
