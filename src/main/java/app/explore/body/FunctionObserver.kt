package app.explore.body

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter
import kotlin.Function

/**
 * LiveData Observer that forwards each value to a wrapped lambda. Equality and hash code come from
 * the wrapped function, so two wrappers around the same function object compare equal.
 */
private class FunctionObserver<P>(
    private val function: (P?) -> Unit
) : Observer<P>, FunctionAdapter {
  override fun onChanged(value: P) {
    function(value)
  }

  override fun equals(other: Any?): Boolean {
    if (other is Observer<*> && other is FunctionAdapter)
      return functionDelegate == other.functionDelegate
    return false
  }

  override fun getFunctionDelegate(): Function<*> = function

  override fun hashCode(): Int {
    return functionDelegate.hashCode()
  }
}
