/*
 * Adapts a one-argument function into a lifecycle Observer that passes each new value to the
 * function.
 */
package com.dorritor.circle.architecture.ui.tag.detail.search

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class `ItemDetailSearchFragment$sam$androidx_lifecycle_Observer$0`(
    private val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {

    /**
     * equals and hashCode both go through the wrapped function, so two adapters around the same
     * function count as the same observer.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
