/*
 * newRandomId returns a new random UUID string on each call.
 */
package app.viewmodel

import java.util.UUID

object RequestKeys {
    private val cache: MutableMap<Any, Any> = mutableMapOf()

    fun newRandomId(): String {
        return UUID.randomUUID().toString()
    }
}
