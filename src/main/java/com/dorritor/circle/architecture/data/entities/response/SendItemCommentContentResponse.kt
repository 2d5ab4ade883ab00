/*
 * Pairs a comment's message text with the list of users it mentions, each read as a mention
 * object.
 */
package com.dorritor.circle.architecture.data.entities.response

import com.google.gson.annotations.SerializedName as ApiField

data class SendItemCommentContentResponse(
    @ApiField("message")
    val message: String,

    @ApiField("mentions")
    val mentions: List<SendItemCommentContentMentionResponse>
)
