/*
 * Gson maps three unread flags from the JSON keys: announcements, notifications and direct
 * messages.
 */
package com.dorritor.circle.architecture.data.entities

import com.google.gson.annotations.SerializedName

data class NotificationBadgeCommonResponse(
    @SerializedName("unread_announcement_flag")
    val unReadAnnouncementFlag: Boolean,
    @SerializedName("unread_notification_flag")
    val unReadNotificationFlag: Boolean,
    @SerializedName("unread_direct_message_flag")
    val unReadDirectMessageFlag: Boolean = false
)
