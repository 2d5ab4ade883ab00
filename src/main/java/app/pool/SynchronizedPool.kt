/*
 * SimplePool whose release and acquire each run the parent's logic while holding one private lock,
 * so calls from different threads take turns.
 */
package app.pool

/**
 * Synchronized pool of objects.
 */
open class SynchronizedPool(maxPoolSize: Int) : SimplePool(maxPoolSize) {
    private val lock = Any()


    override fun release(instance: Any): Boolean {
        synchronized(lock) {
            return super.release(instance)
        }
    }

    override fun acquire(): Any? {
        synchronized(lock) {
            return super.acquire()
        }
    }

}
