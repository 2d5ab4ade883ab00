/*
 * Opens this app's system notification settings and reports whether its notifications can show.
 * The check looks at the app-wide switch first, then at the channel whose id is the app_name
 * string.
 */
package app.support

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import com.fastretailing.renleria.R

object NotificationHelper {
    fun openNotificationSettings(context: Context) {
        Intent().apply {
            action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        }.also { intent ->
            context.startActivity(intent)
        }
    }

    fun isChannelEnabled(context: Context): Boolean {
        val channelName = context.getString(R.string.app_name)
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            return false
        }
        // getNotificationChannel returns null when no such channel exists, and null is not
        // IMPORTANCE_NONE, so a missing channel counts as enabled.
        return (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .getNotificationChannel(channelName)?.importance != NotificationManager.IMPORTANCE_NONE
    }
}
