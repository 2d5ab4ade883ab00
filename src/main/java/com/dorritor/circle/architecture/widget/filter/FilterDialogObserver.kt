/*
 * Wraps a lambda as a LiveData Observer and equates observers by their wrapped function, so two
 * wrappers around the same lambda compare equal and hash alike.
 */
package com.dorritor.circle.architecture.widget.filter

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FilterDialogObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(o: Any?) {
        function(o)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        val thisOp = this
        if (other == null) return false
        // Any Observer that also implements FunctionAdapter compares by its delegate, not only
        // instances of this class.
        if (other !is Observer<*>) return false
        if (other !is FunctionAdapter) return false
        val thisFun = thisOp.functionDelegate
        val thatFun = other.functionDelegate
        return thisFun == thatFun
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
