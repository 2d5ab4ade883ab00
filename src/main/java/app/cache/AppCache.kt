/*
 * Holds the given Application together with a private label, an insertion-ordered map and a list,
 * each created empty.
 */
package app.cache

import android.app.Application

class AppCache(
    private val application: Application
) {
    private var label: String = ""
    private var entries: LinkedHashMap<Any, Any> = linkedMapOf()
    private var queue: MutableList<Any> = ArrayList()

    // Currently does nothing.
    fun initialize() {
    }
}
