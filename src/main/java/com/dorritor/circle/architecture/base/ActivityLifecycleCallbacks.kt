package com.dorritor.circle.architecture.base

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Every callback defaults to a no-op, so callers pass only the lifecycle stages they handle by
 * name.
 */
class ActivityLifecycleCallbacks(
        private val onCreated: (Activity, Bundle?) -> Unit = { _, _ -> },
        private val onStarted: (Activity) -> Unit = { },
        private val onResumed: (Activity) -> Unit = { },
        private val onPaused: (Activity) -> Unit = { },
        private val onStopped: (Activity) -> Unit = { },
        private val onSaveInstanceState: (Activity, Bundle) -> Unit = { _, _ -> },
        private val onDestroyed: (Activity) -> Unit = { }
) : Application.ActivityLifecycleCallbacks {
    /**
     * Called when an [Activity] state is changed to created
     *
     * @param activity The [Activity] that was created
     * @param savedInstanceState If non-null, the activity has been terminated and restored,
     * the savedInstanceState bundle is passed to [Activity.onCreate]
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // savedInstanceState is passed through unchanged, null on a fresh start.
        onCreated.invoke(activity, savedInstanceState)
    }

    /**
     * Called when an [Activity] state is changed to destroyed
     *
     * @param activity The [Activity] that was destroyed
     */
    override fun onActivityDestroyed(activity: Activity) {
        // Runs for each activity destroyed, including on configuration changes, so handlers should
        // release per-activity references here.
        onDestroyed.invoke(activity)
    }

    /**
     * Called when an [Activity] state is changed to paused
     *
     * @param activity The [Activity] that was paused
     */
    override fun onActivityPaused(activity: Activity) = onPaused.invoke(activity)

    /**
     * Called when an [Activity] state is changed to resumed
     *
     * @param activity The [Activity] that was resumed
     */
    override fun onActivityResumed(activity: Activity) = onResumed.invoke(activity)

    /**
     * When an [Activity] state is saved into a Bundle
     *
     * @param activity The [Activity] whose state is being saved
     * @param outState The Bundle that stores the state of the Activity
     */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // outState is the bundle the system will save; handlers that write into it add to the
        // saved state.
        onSaveInstanceState.invoke(activity, outState)
    }

    /**
     * Called when an [Activity] state is changed to started
     *
     * @param activity The [Activity] that was started
     */
    override fun onActivityStarted(activity: Activity) = onStarted.invoke(activity)

    /**
     * Called when an [Activity] state is changed to stopped
     *
     * @param activity The [Activity] that was stopped
     */
    override fun onActivityStopped(activity: Activity) = onStopped.invoke(activity)
}
