package com.dorritor.circle.data.model

import notification.UserInfo

/**
 * Copies isFollow at conversion time; later changes here do not reach the UserInfo.
 */
fun TargetUserApp.transform(type: NotificationType): UserInfo =
    UserInfo(idUserApp, username, nickname, userProfileImageUrl, isFollow).apply {
        position = type.getActualValue()
    }
