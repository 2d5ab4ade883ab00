/*
 * Wraps a one-argument lambda as a LiveData Observer whose equals and hashCode follow the wrapped
 * function, so two wrappers around the same lambda instance count as the same observer.
 */
package com.dorritor.circle.architecture.ui.tips.detail.search

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class FunctionObserverAdapter<T>(
    private val function: Function1<T, Unit>
) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?) =
        when {
            other is Observer<*> && other is FunctionAdapter -> getFunctionDelegate() == other.getFunctionDelegate()
            else -> false
        }

    override fun hashCode() = getFunctionDelegate().hashCode()

    override fun onChanged(value: T) = function.invoke(value)
}
