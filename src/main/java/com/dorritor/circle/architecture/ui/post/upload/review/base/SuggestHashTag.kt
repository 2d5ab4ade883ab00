/*
 * Pairs the text of a suggested hashtag with its numeric id.
 */
package com.dorritor.circle.architecture.ui.post.upload.review.base

data class SuggestHashTag(
    val content: String,
    val hashTagId: Int
)
