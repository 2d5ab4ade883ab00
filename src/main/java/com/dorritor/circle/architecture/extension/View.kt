/*
 * Extension functions that show and hide a view with short parallel fade and slide animations, run
 * in a lifecycle coroutine scope. popUp makes the view visible, waits for a layout pass, then
 * moves it down by a quarter of its height and animates it back into place while fading in.
 * dropOut fades the view out while sliding it up by a quarter of its height, and sets it GONE only
 * after both animations finish.
 */
package com.dorritor.circle.architecture.extension

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

internal const val FLAGS_FULLSCREEN = View.SYSTEM_UI_FLAG_LOW_PROFILE or
        View.SYSTEM_UI_FLAG_FULLSCREEN or
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION

private const val UP_DOWN_DURATION = 100L

fun View.popUp(lifecycleCoroutineScope: LifecycleCoroutineScope) {
    lifecycleCoroutineScope.launch {
        visibility = View.VISIBLE
        // Waiting for layout lets height be read after the view, just made visible, is measured;
        // with a height of 400 the view starts 100 pixels lower.
        awaitNextLayout()
        val popupHeight = height.div(4).toFloat()

        // Starts the view shifted down; the animator below slides it back up to its place.
        translationY = popupHeight
        val fadeIn = async {
            alpha = 0f

            ObjectAnimator.ofFloat(
                    this@popUp,
                    View.ALPHA,
                    1f
            ).also {
                it.interpolator = DecelerateInterpolator()
            }.apply {
                // No duration is set here, so the fade uses the animator's default length and can
                // outlast the 100 ms slide.
                start()
            }.awaitEnd()
        }
        val up = async {
            ObjectAnimator.ofFloat(
                    this@popUp,
                    View.TRANSLATION_Y,
                    0f
            ).also {
                it.interpolator = DecelerateInterpolator()
                it.duration = UP_DOWN_DURATION
            }.apply {
                start()
            }.awaitEnd()
        }
        // Both async blocks run concurrently; awaiting both keeps the launch active until the
        // later animation ends.
        fadeIn.await()
        up.await()
    }

}

fun View.dropOut(lifecycleCoroutineScope: LifecycleCoroutineScope) {
    lifecycleCoroutineScope.launch {
        // Height is read without waiting for layout, so the view is expected to be laid out
        // already; a height of 400 gives a target of -100.
        val dropOutHeight = height.div(4).toFloat()

        val fadeOut = async {
            ObjectAnimator.ofFloat(
                    this@dropOut,
                    View.ALPHA,
                    0f
            ).also {
                it.interpolator = AccelerateInterpolator()
                it.duration = UP_DOWN_DURATION
            }.apply {
                start()
            }.awaitEnd()
        }
        val down = async {
            ObjectAnimator.ofFloat(
                    this@dropOut,
                    View.TRANSLATION_Y,
                    -dropOutHeight
            ).also {
                it.interpolator = AccelerateInterpolator()
                it.duration = UP_DOWN_DURATION
            }.apply {
                start()
            }.awaitEnd()
        }
        fadeOut.await()
        down.await()
        // If the scope is cancelled before both animations end, this line is not reached and the
        // view stays visible.
        visibility = View.GONE
    }
}

// Suspends until the view's next layout pass; the listener is removed on cancellation.
suspend fun View.awaitNextLayout() = suspendCancellableCoroutine<Unit> { cont ->
    val listener = object : View.OnLayoutChangeListener {
        override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
            // The listener removes itself first, so later layouts cannot resume the continuation a
            // second time.
            v?.removeOnLayoutChangeListener(this)
            cont.resume(Unit)
        }

    }
    cont.invokeOnCancellation { removeOnLayoutChangeListener(listener) }
    addOnLayoutChangeListener(listener)
}
