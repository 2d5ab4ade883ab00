/*
 * Adapts a one-argument lambda into a LiveData Observer whose equality and hash follow the wrapped
 * lambda, so two wrappers of the same lambda count as one observer.
 */
package com.dorritor.circle.architecture.ui.setting.push

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class FunctionObserver<in T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        // Equal only when the other object is also both an Observer and a FunctionAdapter and
        // wraps an equal function.
        return other is Observer<*> && other is FunctionAdapter &&
                this.getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> = function
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
