/*
 * Carries three unread flags, for announcements, notifications and direct messages, read from JSON
 * by Gson.
 */
package com.dorritor.circle.data.source.remote.response

import com.google.gson.annotations.SerializedName

/**
 * A missing direct message flag reads as false.
 */
class NotificationBadgeResponse (
    @SerializedName("unread_announcement_flag")
    val unReadAnnouncementFlag: Boolean,
    @SerializedName("unread_notification_flag")
    val unReadNotificationFlag: Boolean,
    @SerializedName("unread_direct_message_flag")
    val unReadDirectMessageFlag: Boolean = false
)
