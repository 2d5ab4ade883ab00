/*
 * Singleton Scheduler that forwards every call to a delegate that can be replaced. The delegate
 * starts as AsyncScheduler.
 */
package com.dorritor.circle.internal

object DefaultScheduler : Scheduler {

    private var delegate: Scheduler = AsyncScheduler

    fun setDelegate(newDelegate: Scheduler?) {
        // Passing null restores AsyncScheduler, so the delegate is never null.
        this.delegate = newDelegate ?: AsyncScheduler
    }

    override fun execute(task: () -> Unit) {
        delegate.execute(task)
    }

    override fun postToMainThread(task: () -> Unit) {
        delegate.postToMainThread(task)
    }

    override fun postDelayedToMainThread(delay: Long, task: () -> Unit) {
        delegate.postDelayedToMainThread(delay, task)
    }

}
