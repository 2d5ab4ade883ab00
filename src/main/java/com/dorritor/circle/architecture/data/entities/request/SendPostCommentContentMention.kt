/*
 * One user mentioned in a comment, sent with camelCase id, userName and nickName keys.
 */
package com.dorritor.circle.architecture.data.entities.request

import com.google.gson.annotations.SerializedName as ApiField

data class SendPostCommentContentMention(
    @field:ApiField("id") val id: String,
    @field:ApiField("userName") val userName: String,
    @field:ApiField("nickName") val nickName: String
)
