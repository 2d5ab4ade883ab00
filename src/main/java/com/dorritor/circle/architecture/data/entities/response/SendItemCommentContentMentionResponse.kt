/*
 * Identifies one user mentioned in a sent comment by string id, username and nickname.
 */
package com.dorritor.circle.architecture.data.entities.response

import com.google.gson.annotations.SerializedName as ApiField

data class SendItemCommentContentMentionResponse(
    @ApiField("id")
    val id: String,

    @ApiField("username")
    val userName: String,

    @ApiField("nickname")
    val nickName: String
)
