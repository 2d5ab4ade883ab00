/*
 * Suspends a coroutine until an Animator finishes: a normal end resumes it, an animator cancel
 * cancels the coroutine, and cancelling the coroutine cancels the animator.
 */
package com.dorritor.circle.architecture.extension

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

suspend fun Animator.awaitEnd() = suspendCancellableCoroutine<Unit> { cont ->
    cont.invokeOnCancellation { cancel() }
    addListener(object : AnimatorListenerAdapter() {
        // Cleared by onAnimationCancel, which the framework calls before onAnimationEnd when the
        // animator is cancelled.
        private var endedSuccessfully = true

        override fun onAnimationCancel(animation: Animator) {
            endedSuccessfully = false
        }

        override fun onAnimationEnd(animation: Animator) {
            animation.removeListener(this)
            if (cont.isActive) {
                if (endedSuccessfully) cont.resume(Unit)
                else cont.cancel()
            }
        }
    })
}
