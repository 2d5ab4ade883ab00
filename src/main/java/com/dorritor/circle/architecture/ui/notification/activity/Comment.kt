/*
 * Reference to a comment, with optional text and optional replied-to id.
 */
package com.dorritor.circle.architecture.ui.notification.activity

data class Comment(
        val id: Int,
        val detail: String?,
        val replyTo: Int?
)
