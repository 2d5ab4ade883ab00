/*
 * Push content in one shape, whether it arrived as a notification or a data payload.
 */
package com.dorritor.circle.ui.base.firebase.fcm

data class PushMessage(
    val messageId: String? = null,
    val title: String? = null,
    val body: String? = null,
    val imageUrl: String? = null,
    val data: MutableMap<String, String> = mutableMapOf()
)
