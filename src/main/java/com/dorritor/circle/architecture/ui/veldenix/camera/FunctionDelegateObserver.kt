/*
 * Adapts a plain function into a LiveData Observer that forwards each change to that function.
 * Equality and hashing come from the function itself, so two adapters built around the same
 * function compare equal wherever observers are matched by equality.
 */
package com.dorritor.circle.architecture.ui.veldenix.camera

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer backed by a function; equality follows the wrapped function.
internal class FunctionDelegateObserver(private val function: (Any?) -> Unit) : Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    override fun equals(other: Any?): Boolean {
        // Any Observer that also exposes a function delegate counts as equal when it wraps the
        // same function, whatever its concrete class.
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    /**
     * Unchecked cast that relies on every Kotlin lambda implementing Function.
     */
    override fun getFunctionDelegate(): Function<*> = function as Function<*>
}
