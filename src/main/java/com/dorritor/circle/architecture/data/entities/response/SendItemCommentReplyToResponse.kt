/*
 * Names the user a sent comment replies to, using the same three fields as a mention.
 */
package com.dorritor.circle.architecture.data.entities.response

import com.google.gson.annotations.SerializedName as ApiField

data class SendItemCommentReplyToResponse(

    @ApiField("id")
    val id: String,

    @ApiField("username")
    val userName: String,

    @ApiField("nickname")
    val nickName: String
)
