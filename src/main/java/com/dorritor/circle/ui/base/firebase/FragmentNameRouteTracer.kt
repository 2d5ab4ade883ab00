/*
 * Keeps one lazily created, shared stack of fragment name strings. newInstance returns that same
 * instance on every call rather than a new one.
 */
package com.dorritor.circle.ui.base.firebase

import java.util.Stack

class FragmentNameRouteTracer private constructor() {
    var fragmentsName = Stack<String>()

    companion object {
        private var instance: FragmentNameRouteTracer? = null
        private fun getInstance() = instance ?: FragmentNameRouteTracer().also { instance = it }

        fun newInstance(): FragmentNameRouteTracer {
            return getInstance()
        }
    }

}
