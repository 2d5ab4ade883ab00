/*
 * Holds a process-wide map of Payload objects under random UUID keys; callers create a key,
 * register a payload under it, look it up, then remove it.
 */
package com.dorritor.circle.architecture.data.share

import java.util.UUID

object DataSyncManager {
    private val hashMap: MutableMap<String, Payload> = mutableMapOf()

    fun createKey(): String {
        return UUID.randomUUID().toString()
    }

    fun getPayload(key: String?): Payload? = hashMap[key]

    /**
     * Reusing a key replaces the earlier payload.
     */
    fun createPayload(key: String): Payload {
        val payload = Payload()
        hashMap[key] = payload
        return payload
    }

    fun removePayload(key: String): Payload? = hashMap.remove(key)
}
