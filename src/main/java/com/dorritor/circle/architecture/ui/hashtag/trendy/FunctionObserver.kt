/*
 * Wraps a Kotlin lambda as a LiveData Observer that runs the lambda for each value. Through
 * FunctionAdapter, equality and hashing follow the wrapped function rather than the wrapper
 * instance.
 */
package com.dorritor.circle.architecture.ui.hashtag.trendy

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that forwards each value to [function] and compares equal by that function.
 */
internal class FunctionObserver<T>(private val function: (T) -> Unit) :
    Observer<T>, FunctionAdapter {

    /**
     * A bound reference such as this::showMessage wrapped twice yields equal observers; two
     * separately written lambdas do not.
     */
    override fun equals(other: Any?): Boolean {
        return when (other) {
            is Observer<*> -> {
                when (other) {
                    is FunctionAdapter -> functionDelegate == other.functionDelegate
                    else -> false
                }
            }
            else -> false
        }
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: T) {
        function.invoke(t)
    }
}
