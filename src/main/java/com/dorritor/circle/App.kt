/*
 * Turns screen, unlock and connectivity broadcasts into events on RxBus for the whole process.
 * onCreate installs a global RxJava error handler and registers one receiver for four actions.
 * When the screen comes on or the user unlocks while the keyguard is off and the app is not in the
 * foreground, the receiver tells currentActivity to ignore its next come-back and publishes
 * ComeBackFromBackGroundEvent half a second later. Screen-off resets that activity's background
 * flag, and a connected or connecting network publishes ConnectionEvent.
 */
package com.dorritor.circle

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Handler
import com.dorritor.circle.extension.isAppInForeground
import app.extensions.isKeyguardLocked
import com.dorritor.circle.data.model.ComeBackFromBackGroundEvent
import com.dorritor.circle.data.model.ConnectionEvent
import com.dorritor.circle.data.source.remote.network.RxBus
import com.dorritor.circle.ui.base.BaseActivity
import io.reactivex.plugins.RxJavaPlugins

open class App : Application()
{
    var previousActivity: BaseActivity? = null
    /**
     * Nothing in this class assigns previousActivity or currentActivity, so the ?. calls on
     * currentActivity do nothing while it is null.
     */
    var currentActivity: BaseActivity? = null
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            when (intent.action) {
                Intent.ACTION_SCREEN_ON -> {
                    // Both conditions must hold: with the keyguard still locked, nothing is
                    // published until the user-present broadcast arrives.
                    if (!this@App.isKeyguardLocked() && !this@App.isAppInForeground()) {
                        //nếu màn hình mới sáng lên, deviece đã mở khóa && app đang ở bg
                        currentActivity?.setIgnoreNextComeBack(true)
                        // The no-argument Handler uses the looper of the thread running onReceive,
                        // and the 500 ms delay posts the event after the flag set above.
                        Handler().postDelayed({
                            publishComeBackEvent()
                        }, 500)
                    }
                }
                Intent.ACTION_SCREEN_OFF -> {
                    // Runs on every screen-off, whether or not the app is in the foreground.
                    currentActivity?.setWasInBackground(false)
                    //mỗi lần tắt màn hình, set wasInBackground = false
                }
                Intent.ACTION_USER_PRESENT -> {
                    if (!this@App.isKeyguardLocked() && !this@App.isAppInForeground()) {
                        //nếu device đã mở khóa và app đang backgound
                        currentActivity?.setIgnoreNextComeBack(true)
                        Handler().postDelayed({
                            publishComeBackAfterUnlockEvent()
                        }, 500)
                    }
                }
                ConnectivityManager.CONNECTIVITY_ACTION -> {
                    val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val activeNetwork = cm.activeNetworkInfo
                    // A null or disconnected network publishes nothing, so subscribers only hear
                    // about connectivity gains.
                    if (activeNetwork != null && activeNetwork.isConnectedOrConnecting) {
                        RxBus.publish(ConnectionEvent())
                    }
                }
            }
        }

        private fun publishComeBackEvent() {
            RxBus.publish(ComeBackFromBackGroundEvent())
        }

        private fun publishComeBackAfterUnlockEvent() {
            RxBus.publish(ComeBackFromBackGroundEvent())
        }
    }

    override fun onCreate() {
            // Installed before super.onCreate so it is in place before any later startup work
            // runs.
            RxJavaPlugins.setErrorHandler(::handleRxError)
            super.onCreate()

            // Registered once for the process lifetime, and the receiver is never unregistered
            // here.
            this.registerReceiver(receiver, IntentFilter(Intent.ACTION_SCREEN_ON).apply {
                addAction(Intent.ACTION_USER_PRESENT)
                addAction(Intent.ACTION_SCREEN_OFF)
                addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            })
        }
    private fun handleRxError(e: Throwable) {
        // Errors reaching the global RxJava handler are ignored
    }
}
