/*
 * Wraps one PushNotificationSetting read from the push_notification_setting key.
 */
package com.dorritor.circle.data.source.remote.response

import com.google.gson.annotations.SerializedName
import com.dorritor.circle.data.model.PushNotificationSetting

/**
 * A plain class rather than a data class, so it has no generated equals, hashCode or copy.
 */
class PushNotificationSettingResponse(
        @field:SerializedName("push_notification_setting")
        val pushNotificationSetting: PushNotificationSetting
)
