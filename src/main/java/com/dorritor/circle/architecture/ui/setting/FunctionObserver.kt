package com.dorritor.circle.architecture.ui.setting

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that forwards each value to a Kotlin function and compares equal
 * to any other adapter wrapping the same function.
 */
internal class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(t: T) {
        function(t)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Equality goes by the wrapped function, so two adapters around the same function reference
     * count as the same observer.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter)
            return this.function == other.getFunctionDelegate()
        return false
    }

    /**
     * Hashes the function so equal adapters also hash alike.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }
}
