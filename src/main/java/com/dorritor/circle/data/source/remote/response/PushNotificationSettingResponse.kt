package com.dorritor.circle.data.source.remote.response

import F5.c_2
import com.dorritor.circle.data.model.PushNotificationSetting

/**
 * Wraps the settings object under its single response key.
 */
class PushNotificationSettingResponse(
        @field:c_2("push_notification_setting")
        val pushNotificationSetting: PushNotificationSetting
)
