/*
 * Contract for running tasks and posting them to the main thread, either at once or after a delay.
 */
package com.dorritor.circle.internal

interface Scheduler {

    fun execute(task: () -> Unit)

    fun postToMainThread(task: () -> Unit)

    fun postDelayedToMainThread(delay: Long, task: () -> Unit)


}
