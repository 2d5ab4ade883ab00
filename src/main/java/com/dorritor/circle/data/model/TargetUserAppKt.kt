package com.dorritor.circle.data.model

import app.notification.User2

/**
 * Copies isFollow at conversion time; later changes here do not reach the User2.
 */
fun TargetUserApp.transform(type: NotificationType): User2 =
    User2(idUserApp, username, nickname, userProfileImageUrl, isFollow).apply {
        position = type.getActualValue()
    }
