package com.dorritor.circle.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.dorritor.circle.extension.scheduleDailyAlarm

/**
 * Receives the daily alarm that scheduleDailyAlarm sets, and sets the next one a day later.
 */
class AlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        context.scheduleDailyAlarm()
    }
}
