/*
 * Builds a debounced callback: each call cancels the pending job and starts a new wait, so only
 * the last value passed within delay milliseconds is delivered.
 */
package com.dorritor.circle.architecture.extension

import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun <T> debounce(
    lifecycleScope: LifecycleCoroutineScope,
    delay: Long = 200,
    callback: (T) -> Unit
): (T) -> Unit {
    // Captured by the returned lambda, so each debounce() call keeps its own pending job.
    var debounceJob: Job? = null
    return { param: T ->
        debounceJob?.cancel()
        debounceJob = lifecycleScope.launch {
            delay(delay)
            callback.invoke(param)
        }
    }
}
