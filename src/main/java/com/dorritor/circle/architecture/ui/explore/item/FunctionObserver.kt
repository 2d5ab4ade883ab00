/*
 * Lets a lambda be registered as a LiveData Observer: onChanged hands each value straight to the
 * lambda, and getFunctionDelegate exposes that lambda for comparison.
 */
package com.dorritor.circle.architecture.ui.explore.item

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Adapts a Kotlin function to an Observer; equality follows the wrapped function.
internal class FunctionObserver constructor(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }
    override fun equals(other: Any?): Boolean {
        // Any Observer that also implements FunctionAdapter is comparable, so a new wrapper around
        // the same lambda equals an earlier one.
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return functionDelegate == other.functionDelegate
    }

    /**
     * Hashes the same delegate that equals compares, keeping the two consistent.
     */
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
