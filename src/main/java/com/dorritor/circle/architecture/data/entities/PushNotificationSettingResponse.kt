/*
 * Response wrapper that holds the push notification switches under the push_notification_setting
 * key.
 */
package com.dorritor.circle.architecture.data.entities

import com.google.gson.annotations.SerializedName

data class PushNotificationSettingResponse(
    @SerializedName("push_notification_setting")
    val pushNotificationSetting: PushNotificationSetting
)
