/*
 * Gives each screen the same setup: attachBaseContext swaps in a context for the stored app
 * language, and onCreate injects, darkens the status bar icons and restarts the app on restored
 * state. On Android 14 and up, onResume pads the content view for the bars and keyboard, and
 * onStop notifies analytics.
 */
package com.dorritor.circle.architecture.base

import launcher.ActivityNavigator
import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.dorritor.circle.extension.isAppInForeground
import com.dorritor.circle.data.source.LocalRepository
import com.dorritor.circle.ui.splash.SplashActivity
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

/**
 * Base activity providing Dagger injection, app locale handling and analytics flushing.
 */
abstract class BaseNavigationActivity : AppCompatActivity(), HasAndroidInjector {
    @Inject
    internal lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    companion object {
        private fun applyEdgeToEdgeInsets(
            v: View,
            insets: WindowInsetsCompat
        ): WindowInsetsCompat {
            // Sides and top come from the system bars, but the bottom comes only from the
            // keyboard. With a 48 px navigation bar and no keyboard the bottom padding is 0, and
            // with a 300 px keyboard it is 300. The insets are returned unconsumed, so child views
            // still get them.
            val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
            val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(
                systemInsets.left,
                systemInsets.top,
                systemInsets.right,
                imeInsets.bottom
            )
            return insets
        }
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }

    override fun attachBaseContext(newBase: Context?) {
        // With a null base context or no stored language code, the context passed in is used
        // unchanged.
        if (newBase != null) {
            val appLanguageCode = LocalRepository(newBase).getAppLanguageCode()
            if (appLanguageCode != null) {
                val config = LocalRepository(newBase).setLocaleOfApp(appLanguageCode)
                val wrappedContext: Context = ContextWrapper(config)
                super.attachBaseContext(wrappedContext)
                return
            }
        }
        super.attachBaseContext(newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so injected fields are set before super.onCreate.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setStatusBarDarkFont(this)
        // A non-null bundle means the activity is being recreated, so the app starts the splash
        // screen instead, finishes every activity of this affinity and exits the process.
        if (savedInstanceState != null) {
            ActivityNavigator.start(this, SplashActivity::class.java, arrayOf())
            finishAffinity()
            Runtime.getRuntime().exit(0)
        }
    }

    override fun onResume() {
        super.onResume()
        // Handle edge-to-edge insets for Android 14+ (API 34+)
        val rootView = findViewById<View>(android.R.id.content)
        if (rootView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ViewCompat.setOnApplyWindowInsetsListener(
                rootView
            ) { v: View, insets: WindowInsetsCompat ->
                applyEdgeToEdgeInsets(
                    v,
                    insets
                )
            }
            // Triggers an inset pass now so the padding applies at once; each resume replaces the
            // listener set before.
            ViewCompat.requestApplyInsets(rootView)
        }
    }

    override fun onStop() {
        super.onStop()
        if (isAppInForeground()) {
            analyticsHelper.onAppStop()
        }
    }

    open fun setStatusBarDarkFont(activity: Activity) {
        var decor: View = activity.window.decorView
        // Existing flags are kept and the light status bar flag is added, which draws the status
        // bar icons dark.
        val flags = decor.systemUiVisibility
        decor = activity.window.decorView
        decor.systemUiVisibility = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }


}
