package com.dorritor.circle.architecture.data.entities.response.explore.item.commnet

import com.google.gson.annotations.SerializedName

/**
 * The text of an item comment.
 */
data class CommentContent(
    @field:SerializedName("message")
    val message: String
)
