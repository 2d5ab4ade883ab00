/*
 * Wraps a Kotlin function as a LiveData Observer, taking equals and hashCode from the wrapped
 * function so two wrappers around the same function compare equal.
 */
package com.dorritor.circle.architecture.ui.setting.krPush

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class FunctionObserver<in T>(private val function: (T) -> Unit) :
    Observer<T>, FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) functionDelegate == other.functionDelegate else false
    }

    override fun getFunctionDelegate(): Function<*> =
        function as Function<*>

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(t: T) = function(t)
}
