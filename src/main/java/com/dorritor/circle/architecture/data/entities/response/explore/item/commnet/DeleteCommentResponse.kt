/*
 * Wraps the id of a deleted comment, read from the response.
 */
package com.dorritor.circle.architecture.data.entities.response.explore.item.commnet

import com.google.gson.annotations.SerializedName

data class DeleteCommentResponse(
    @field:SerializedName("id")
    val commentId: String,
) {
    /**
     * Kept out of the constructor, so the data-class equals, hashCode and copy ignore it.
     */
    var isReply: Boolean = false
}
