/*
 * Turns a function that takes any value into a LiveData Observer that forwards each change to it.
 * The function is also exposed as its delegate.
 */
package com.dorritor.circle.architecture.ui.tag.detail.manual.base

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer wrapper that compares equal to any other adapter around the same function.
internal class ChangeObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Two wrappers around the same lambda count as one observer, so LiveData can find and remove
     * either one.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> &&
                other is FunctionAdapter &&
                functionDelegate == other.functionDelegate

    override fun hashCode(): Int =
        functionDelegate.hashCode()
}
