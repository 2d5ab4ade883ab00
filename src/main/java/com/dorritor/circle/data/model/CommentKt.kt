@file:JvmName("CommentKt")

package com.dorritor.circle.data.model

import model.CommentBody

/**
 * Only the id, text and replyTo are sent; author, timestamps and local state are dropped.
 */
fun Comment.transform(): CommentBody {
    return CommentBody(this.idOutfitComment, commentDetail, replyTo)
}
