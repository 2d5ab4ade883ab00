/*
 * Lets a Kotlin function that takes a nullable value act as an androidx lifecycle Observer,
 * passing each onChanged value straight to it.
 */
package com.dorritor.circle.architecture.ui.explore.foryou

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Wraps a function as a LiveData observer; equality follows the wrapped function.
internal class FunctionObserver<T>(private val function: Function1<T?, Unit>) : Observer<T?>, FunctionAdapter {
  override fun onChanged(value: T?) {
    function.invoke(value)
  }

  override fun equals(other: Any?): Boolean {
    // Matches only observers that also expose a function delegate, so a plain Observer never
    // equals this one.
    return if (other is Observer<*> && other is FunctionAdapter) {
      functionDelegate == other.functionDelegate
    } else {
      false
    }
  }

  override fun hashCode(): Int {
    return functionDelegate.hashCode()
  }

  override fun getFunctionDelegate(): Function<*> = function
}
