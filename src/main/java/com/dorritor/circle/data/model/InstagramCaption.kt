package com.dorritor.circle.data.model

/**
 * The caption of an Instagram post.
 */
data class InstagramCaption(
    val text: String
)
