package com.dorritor.circle.architecture.data.entities.response

import serialization.ApiField

/**
 * Comment text together with the list of users it mentions.
 */
data class SendItemCommentContentResponse(
    @ApiField("message")
    val message: String,

    @ApiField("mentions")
    val mentions: List<SendItemCommentContentMentionResponse>
)
