package com.dorritor.circle.internal

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors

/**
 * Runs tasks on a background thread pool and posts to the main thread through its Handler.
 */
object AsyncScheduler : Scheduler {

    private val executor = Executors.newFixedThreadPool(4)

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    override fun execute(task: () -> Unit) {
        executor.execute(task)
    }

    override fun postToMainThread(task: () -> Unit) {
        mainHandler.post(task)
    }

    override fun postDelayedToMainThread(delay: Long, task: () -> Unit) {
        mainHandler.postDelayed(task, delay)
    }
}
