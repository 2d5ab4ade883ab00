/*
 * Wraps a Kotlin lambda as an OnNavigateUpListener that returns the lambda's result from
 * onNavigateUp.
 */
package app.ui.navigation

import kotlin.jvm.internal.FunctionAdapter

class NavigateUpListenerAdapter(private val function: () -> Boolean) : AppBarConfiguration.OnNavigateUpListener, FunctionAdapter {
  override fun onNavigateUp(): Boolean {
    return function.invoke()
  }

  override fun equals(other: Any?): Boolean {
    // Equality and hashCode both go through functionDelegate, so equal adapters hash alike.
    return other is AppBarConfiguration.OnNavigateUpListener && other is FunctionAdapter &&
            functionDelegate == other.functionDelegate
  }

  override val functionDelegate: Function<*>
    get() = function

  override fun hashCode(): Int = functionDelegate.hashCode()
}
