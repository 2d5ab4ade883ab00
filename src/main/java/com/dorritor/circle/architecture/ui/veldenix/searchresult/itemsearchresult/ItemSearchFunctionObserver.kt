/*
 * Adapts a Kotlin function (T) -> Unit into a LiveData Observer that passes each onChanged value
 * to it, with equality and hashCode based on the wrapped function.
 */
package com.dorritor.circle.architecture.ui.veldenix.searchresult.itemsearchresult

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ItemSearchFunctionObserver<T>(  private val function: (T) -> Unit    ) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter is compared by its delegate, not only
        // instances of this class.
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

    override fun hashCode() = functionDelegate.hashCode()

    override fun onChanged(t: T) {
        function(t)
    }
}
