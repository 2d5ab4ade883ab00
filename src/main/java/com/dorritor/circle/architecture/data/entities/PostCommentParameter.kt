/*
 * Bundles a comment body, a stamp id and an optional Groupie reply group.
 */
package com.dorritor.circle.architecture.data.entities

import com.dorritor.circle.data.source.remote.request.PostCommentBody
import com.xwray.groupie.Group

class PostCommentParameter(

    val postCommentBody: PostCommentBody,
    val idStamp: Int,
    val currentReplyGroup: Group?

)
