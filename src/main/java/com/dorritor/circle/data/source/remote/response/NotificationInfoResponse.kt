/*
 * Wraps a list of Notification models decoded by Gson, along with the payload's current time and
 * result count.
 */
package com.dorritor.circle.data.source.remote.response

import com.google.gson.annotations.SerializedName
import com.dorritor.circle.data.model.Notification

/**
 * nextSinceId stays null when the payload omits next_since_id.
 */
class NotificationInfoResponse(
    @SerializedName("notification_list")
    val notificationList: List<Notification>,
    @SerializedName("current_time")
    val currentTime: Long,
    @SerializedName("result_count")
    val resultCount: Int,
    @SerializedName("next_since_id")
    val nextSinceId: Long ?= null
)
