/*
 * Stops a piece of work after a delay, 90 minutes by default, unless it is cancelled first.
 * schedule posts a runnable that calls launcher.stopWork with the token; cancel withdraws it. A
 * lock guards the map from token to pending runnable.
 */
package app.scheduling

import java.util.concurrent.TimeUnit

import scheduler.RunnableScheduler

import work.WorkLauncher
import work.WorkToken

class DelayedRunnableTracker @JvmOverloads constructor(
    private val runnableScheduler: RunnableScheduler,
    private val launcher: WorkLauncher,
    private val delayMillis: Long = TimeUnit.MINUTES.toMillis(DELAY_MINUTES.toLong())
) {

    private val lock = Any()
    private val runnables = mutableMapOf<WorkToken, Runnable>()

    /**
     * A second schedule for the same token replaces the stored runnable, so cancel withdraws only
     * the latest one. Entries leave the map only through cancel.
     */
    fun schedule(token: WorkToken) {
        val runnable = Runnable {
            launcher.stopWork(token, UNMETERED)
        }
        synchronized(lock) {
            runnables[token] = runnable
        }
        runnableScheduler.scheduleWithDelay(delayMillis, runnable)
    }

    fun cancel(token: WorkToken) {
        val runnable: Runnable?
        synchronized(lock) {
            runnable = runnables.remove(token)
        }
        runnable?.let { runnableScheduler.cancel(it) }
    }

    companion object {
        private const val DELAY_MINUTES = 90
        private const val UNMETERED = 3
    }
}
