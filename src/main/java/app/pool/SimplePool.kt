/*
 * Fixed-capacity stack of reusable objects. acquire pops the most recently released instance, or
 * returns null when empty. release pushes an instance unless the pool is full.
 */
package app.pool

import androidx.core.util.Pools

/**
 * Simple (non-synchronized) pool of objects.
 */
open class SimplePool(maxPoolSize: Int) : Pools.Pool<Any> {
    private val items: Array<Any?>
    private var size = 0

    init {
        // Capacity must be at least 1; zero or a negative size throws.
        if (maxPoolSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
        items = arrayOfNulls(maxPoolSize)
    }

    override fun acquire(): Any? {
        if (size > 0) {
            val lastPooledIndex = size - 1
            val instance = items[lastPooledIndex] as Any
            // The slot is cleared so the array holds no reference to an object that has been
            // handed out.
            items[lastPooledIndex] = null
            size--
            return instance
        }
        return null
    }

    override fun release(instance: Any): Boolean {
        // Releasing the same reference twice throws, found by scanning the first size slots. A
        // full pool returns false and drops the instance.
        if (contains(instance)) {
            throw IllegalStateException("Already in the pool!")
        }
        if (size < items.size) {
            items[size] = instance
            size++
            return true
        }
        return false
    }

    private operator fun contains(element: Any): Boolean {
        for (i in 0 until size) {
            // We just do a reference equality check.
            if (items[i] === element) {
                return true
            }
        }
        return false
    }
}
