package app.search.item

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer that forwards each value to a function; equality follows the wrapped function.
class FunctionObserver<T: Any?>(private val function : (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Equal to any FunctionAdapter observer wrapping the same function, so a duplicate addSource
     * or removal finds it.
     */
    override fun equals(other: Any?): Boolean {
        return ((other is Observer<*> && other is FunctionAdapter)
                && functionDelegate == other.functionDelegate)
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
