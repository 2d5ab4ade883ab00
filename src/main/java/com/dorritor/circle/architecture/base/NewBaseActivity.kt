package com.dorritor.circle.architecture.base

import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.dorritor.circle.extension.isAppInForeground
import com.dorritor.circle.ui.base.BaseActivity
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

/**
 * [BaseActivity] with Dagger injection, D-pad key interception and analytics flushing.
 */
@SuppressLint("Registered")
abstract class NewBaseActivity : BaseActivity(), HasAndroidInjector {
    @Inject
    internal lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    companion object {
        private fun applyEdgeToEdgeInsets(
            v: View,
            insets: WindowInsetsCompat
        ): WindowInsetsCompat {
            // The bottom padding uses the keyboard inset, keeping content above the keyboard; the
            // left, right and top padding come from the system bars.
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

    /**
     * Only one listener is held; a later call to setDpadDownEventListener replaces the earlier
     * one.
     */
    private var dpadDownEventListener: BackPressListener? = null

    /**
     * Sets the listener notified when a D-pad key event is intercepted by this activity.
     * @param dpadDownEventListener listener to know when key event occurs.
     */
    fun setDpadDownEventListener(dpadDownEventListener: BackPressListener) {
        this.dpadDownEventListener = dpadDownEventListener
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        return when (event.keyCode) {
            // All listed D-pad keys are consumed, for both down and up events, so they never reach
            // views. When a listener is set, it is notified on the key-down event only, so a single
            // key press notifies it once.
            KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_UP,
            KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN_LEFT, KeyEvent.KEYCODE_DPAD_DOWN_RIGHT -> {
                if (event.action == KeyEvent.ACTION_DOWN) dpadDownEventListener?.onEvent()
                true
            }
            else -> super.dispatchKeyEvent(event)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must precede super.onCreate so fragments restored there can use the injected
        // members.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        val rootView = findViewById<View>(android.R.id.content)

        // The listener is reinstalled on each resume, and only on API 34 and above;
        // requestApplyInsets makes it run right away.
        if (rootView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ViewCompat.setOnApplyWindowInsetsListener(
                rootView
            ) { v, insets ->
                applyEdgeToEdgeInsets(
                    v,
                    insets
                )
            }
            ViewCompat.requestApplyInsets(rootView)
        }
    }


    override fun onStop() {
        super.onStop()
        // Analytics are flushed only while isAppInForeground reports true.
        if (isAppInForeground()) {
            analyticsHelper.onAppStop()
        }
    }
}
