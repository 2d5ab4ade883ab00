/*
 * Gson body for a post comment: the message text and the users mentioned in it.
 */
package com.dorritor.circle.architecture.data.entities.request

import com.google.gson.annotations.SerializedName as ApiField

data class SendPostCommentContent(
    @field:ApiField("message") val message: String,
    @field:ApiField("mentions") val mentions: List<SendPostCommentContentMention>
)
