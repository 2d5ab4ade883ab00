/*
 * Forwards lock and unlock to a wrapped Lock, a new ReentrantLock by default. Subclasses read the
 * protected lock to change how it is acquired.
 */
package lock

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock
import kotlin.reflect.jvm.internal.impl.storage.a_2

open class DelegatingLock(protected val lock: Lock = ReentrantLock()) :
    a_2 {

    override fun lock() {
        lock.lock();
    }

    override fun unlock() {
        lock.unlock();
    }
}
