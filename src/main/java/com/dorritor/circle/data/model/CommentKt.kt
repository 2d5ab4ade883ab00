/*
 * Maps a comment to Comment2, keeping only its id, text and replyTo.
 */
@file:JvmName("CommentKt")

package com.dorritor.circle.data.model

import app.notification.Comment2

fun Comment.transform(): Comment2 {
    return Comment2(this.idOutfitComment, commentDetail, replyTo)
}
