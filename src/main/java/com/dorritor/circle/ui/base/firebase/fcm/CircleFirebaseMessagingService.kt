/*
 * Receives Firebase Cloud Messaging pushes and turns each into a system notification. For every
 * message the service first hands the stored API token to ApiClient and asks the view model to
 * refresh unread badges. parseAndNotify then builds a PushMessage, lets some categories update
 * local state or publish RxBus events, and calls makeNotification. makeNotification assembles the
 * notification from the channel, content intent, large icon and style helpers, each reading the
 * same PushMessage. Tapping the notification opens either a web view through the app's URL scheme
 * or SplashActivity with the push data as extras.
 */
package com.dorritor.circle.ui.base.firebase.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.fastretailing.renleria.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.dorritor.circle.data.source.LocalRepository
import com.dorritor.circle.data.source.UserRepository
import com.dorritor.circle.data.source.remote.network.ApiClient
import com.dorritor.circle.data.source.remote.network.RxBus
import com.dorritor.circle.data.source.remote.network.SingletonHolder
import com.dorritor.circle.ui.splash.SplashActivity
import com.dorritor.circle.ui.explore.popular.FollowingRedDotEvent
import glide.generated.GlideRequestsHelper
import logging.Logger
import navigation.ActivityNavigator

class CircleFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Created with the service itself as the context for LocalRepository; it supplies the API
     * token and performs the category side effects.
     */
    private val viewModel = CircleFirebaseViewModel(UserRepository(), LocalRepository(this))
    // 通知のカウント(PendingIntentのフラグに加える値)
    private var notifyCount = 0

    override fun onNewToken(newToken: String) {
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // These run before parsing, so the token is set and badges are refreshed even for a
        // message that later shows no notification.
        ApiClient.getInstance(null).setToken(viewModel.getApiToken())
        viewModel.getNotificationBadgeFromServer()
        parseAndNotify(remoteMessage)
    }

    private fun createDefaultChannel(): String {
        val notificationManager = this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val channelId = getString(R.string.app_name)
        val defaultChannel = notificationManager.getNotificationChannel(channelId)

        // The channel is created only when missing, so later calls reuse it and return the same
        // ID, the app name string.
        if (defaultChannel == null) {
            val newChannel = NotificationChannel(
                channelId,
                getString(R.string.app_name),
                NotificationManager.IMPORTANCE_HIGH
            )
            newChannel.enableVibration(true)
            notificationManager.createNotificationChannel(newChannel)

        }
        return channelId
    }

    private fun shouldShowImage(pushMessage: PushMessage): Boolean {
        val category = pushMessage.data["category"]
        // Only category "2" suppresses images; a missing category still allows them, and both the
        // large icon and big picture follow this check.
        return category != "2"
    }

    private fun createLargeIcon(pushMessage: PushMessage): Bitmap? {
        return if (pushMessage.imageUrl == null || shouldShowImage(pushMessage).not()) {
            null
        } else {
            // get() blocks until Glide delivers the bitmap; a load failure throws and is caught in
            // makeNotification, so no notification is posted.
            GlideRequestsHelper.getRequests(this).asBitmap().load(pushMessage.imageUrl).submit().get() as Bitmap?
        }
    }

    private fun createBigStyle(pushMessage: PushMessage): NotificationCompat.Style {
        return if (pushMessage.imageUrl == null || shouldShowImage(pushMessage).not()) {
            NotificationCompat.BigTextStyle().bigText(pushMessage.body)
        } else {
            NotificationCompat.BigPictureStyle().bigPicture(
                GlideRequestsHelper.getRequests(this).asBitmap().load(pushMessage.imageUrl).submit().get() as Bitmap?
            )
        }
    }

    private fun createContentIntent(pushMessage: PushMessage): PendingIntent {
        val intent = pushMessage.data["webview"]?.let {
            val scheme = getString(R.string.urlSchemeApp)
            // A webview value already in the app scheme is used as is; any other value is
            // percent-encoded into the url query of the web host link, so "a/b?c=1" becomes
            // "?url=a%2Fb%3Fc%3D1".
            val scheme_url = scheme + "://" + getString(R.string.urlSchemeWebHost) + "?url=${Uri.encode(it)}"

            val uri = if (it.startsWith("$scheme://")) Uri.parse(it) else Uri.parse(
                scheme_url
            )
            Intent(Intent.ACTION_VIEW, uri)
        } ?: run {
            buildMessageIntent(pushMessage)
        }
        // The request code comes from the message ID, so different messages keep separate pending
        // intents; without an ID every message shares code 0.
        return PendingIntent.getActivity(
            this, pushMessage.messageId?.hashCode() ?: 0, intent,
            notifyCount or PendingIntent.FLAG_IMMUTABLE
        )
    }

    // プッシュ通知をAndroid端末に表示する
    private fun makeNotification(pushMessage: PushMessage) {

        // Any exception while building, including an image download failure, is logged and the
        // push is dropped.
        try {

            // 通知のカウントを上げる
            notifyCount++

            val channelId = createDefaultChannel()
            val builder = if (TextUtils.isEmpty(channelId)) {
                NotificationCompat.Builder(this)
            } else {
                NotificationCompat.Builder(this, channelId)
            }

            // A missing or empty title falls back to the app name; the body feeds the text, ticker
            // and big-text style alike.
            builder.setContentTitle(if (TextUtils.isEmpty(pushMessage.title)) this.getString(R.string.app_name) else pushMessage.title)
                .setContentText(pushMessage.body)
                .setContentIntent(createContentIntent(pushMessage))
                .setTicker(pushMessage.body)
                .setDefaults(5)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setOngoing(false)
                .setLargeIcon(
                    createLargeIcon(pushMessage)
                )
                .setSmallIcon(R.mipmap.ic_launcher_transparent)
                .setStyle(createBigStyle(pushMessage))

            builder.setPriority(NotificationCompat.PRIORITY_HIGH)

            // Notificationを作成して送る
            val nm = NotificationManagerCompat.from(this)
            val notification = builder.build()
            // The notification ID comes from the built notification object, not from the message
            // ID.
            nm.notify(notification.hashCode(), notification)


        } catch (e: Exception) {
            Logger.logException(e)
        }
    }

    private fun buildMessageIntent(pushMessage: PushMessage): Intent {
        val intent = ActivityNavigator.createIntent(
                this,
                SplashActivity::class.java,
                "KEY_OPEN_FROM_FCM_NOTIFICATION" to true
            )
        // CLEAR_TOP with SINGLE_TOP clears activities above an existing SplashActivity and
        // delivers the intent to it instead of creating another instance.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP

        // Every data entry, including the messageId added in parseAndNotify, becomes a string
        // extra.
        for ((key, value) in pushMessage.data) {
            intent.putExtra(key, value)
        }

        return intent
    }

    private fun convert2PushMessage(remoteMessage: RemoteMessage): PushMessage {
        // A notification payload takes precedence; otherwise title, body and image come from the
        // data keys "title", "body" and "image", and the data map is kept in both cases.
        return remoteMessage.notification?.let {
            PushMessage(
                messageId = remoteMessage.messageId,
                title = it.title,
                body = it.body,
                imageUrl = it.imageUrl?.toString(),
                data = remoteMessage.data
            )
        } ?: run {
            PushMessage(
                messageId = remoteMessage.messageId,
                title = remoteMessage.data["title"],
                body = remoteMessage.data["body"],
                imageUrl = remoteMessage.data["image"],
                data = remoteMessage.data
            )
        }
    }

    private fun parseAndNotify(remoteMessage: RemoteMessage) {
        // Locking on the service instance keeps concurrent messages from interleaving their
        // counter updates and notifications.
        synchronized(this) {
            val pushMessage = convert2PushMessage(remoteMessage)
            remoteMessage.messageId?.let {
                pushMessage.data["messageId"] = it
            }
            Logger.log("PushMessage: ${pushMessage.data}")
            // With neither title nor body the message is only logged, and the category side
            // effects below are skipped too.
            if (pushMessage.title.isNullOrEmpty() && pushMessage.body.isNullOrEmpty()) {
                return
            }

            // Category "17" triggers handleOotdPush and category "8" sets the following red-dot
            // flag and publishes FollowingRedDotEvent; the notification is still shown afterwards.
            if (pushMessage.data["category"] == "17") {
                viewModel.handleOotdPush()
            }

            if (pushMessage.data["category"] == "8") {
                viewModel.setFollowingRedDotFlag()
                RxBus.publish(FollowingRedDotEvent())
            }

            makeNotification(pushMessage)
        }
    }
}
