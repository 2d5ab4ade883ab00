package com.dorritor.circle.architecture.ui.notification

/**
 * Screen name sent with UBT events for this screen.
 */
private const val UBT_SCREEN_NAME_NOTIFICATION_HOME = "Notifications-Notifications"

private const val BTN_RETURN_NOTIFICATION_HOME = "BtnReturn"
