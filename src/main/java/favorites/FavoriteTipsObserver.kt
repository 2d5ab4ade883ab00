/*
 * Turns a function into a LiveData Observer that calls it with each value; equals and hashCode use
 * the function's delegate, so another Observer and FunctionAdapter wrapping that function counts
 * as equal.
 */
package favorites

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

import app.function.FunctionDelegate

internal class FavoriteTipsObserver<T>(private val function: (T) -> (Unit)) : Observer<T>,
    FunctionAdapter {

    override fun onChanged(t: T) {
        function(t)
    }

    override fun equals(other: Any?): Boolean {
        if ((other !is Observer<*>) || (other !is FunctionAdapter)) return false
        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): FunctionDelegate {
        return function as FunctionDelegate
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

}
