package com.dorritor.circle.ui.base

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/**
 * Clears every notification the app has posted, so a new session starts without reminders left
 * from the last one.
 */
fun resetAllNotificationReminder(context: Context) {
    NotificationManagerCompat.from(context).cancelAll()
}
