package lock

import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

/** The [checkCancelled] will be called every time the lock cannot be acquired within 50 ms.
 * [interruptedExceptionHandler] will be called if the thread is interrupted while
 * trying to acquire the lock.
 */
class CancellableLock(
    lock: Lock,
    private val checkCancelled: Runnable,
    private val interruptedExceptionHandler: (InterruptedException) -> Unit
) : DelegatingLock(lock) {
    /**
     * Defaults to a ReentrantLock when no lock is given.
     */
    constructor(checkCancelled: Runnable, interruptedExceptionHandler: (InterruptedException) -> Unit) : this(ReentrantLock(), checkCancelled, interruptedExceptionHandler)

    override fun lock() {
        try {
            // Polls in 50 ms slices so that cancellation can be checked between attempts instead
            // of blocking indefinitely.
            while (!lock.tryLock(50L, TimeUnit.MILLISECONDS)) {
                checkCancelled.run()
            }
        } catch (e: InterruptedException) {
            // After an interrupt, lock() returns without holding the lock, so the caller must not
            // unlock.
            interruptedExceptionHandler.invoke(e)
        }
    }
}
