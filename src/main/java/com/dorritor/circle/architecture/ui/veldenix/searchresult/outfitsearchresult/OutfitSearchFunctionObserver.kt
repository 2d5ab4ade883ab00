/*
 * Wraps a function (T) -> Unit as a LiveData Observer, so two wrappers around the same function
 * compare equal and share a hash code.
 */
package com.dorritor.circle.architecture.ui.veldenix.searchresult.outfitsearchresult

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class OutfitSearchFunctionObserver<T>(  private val function: (T) -> Unit    ) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Equality holds against any Observer implementing FunctionAdapter whose delegate equals
        // this one's function.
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
