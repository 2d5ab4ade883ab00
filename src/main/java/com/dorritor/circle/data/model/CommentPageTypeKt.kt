/*
 * Decodes an integer: only TIP's ordinal (1) gives TIP, and any other value gives OUTFIT.
 */
@file:JvmName("CommentPageTypeKt")

package com.dorritor.circle.data.model

fun valueToCommentPageType(value: Int): CommentPageType {
    return if (value == CommentPageType.TIP.ordinal) {
        CommentPageType.TIP
    } else CommentPageType.OUTFIT
}
