/*
 * Lenient JSONObject readers that return false, null or a given default instead of throwing when
 * the key is missing or unreadable, or a nullable receiver is null.
 */
package com.lansano.otpublishers.headless.UI.extensions

import org.json.JSONObject

internal fun JSONObject?.getBooleanOrFalse(key: String) = try {
    this?.getBoolean(key) ?: false
} catch (e: Exception) {
    false
}

internal fun JSONObject.getStringOrNull(key: String) = try {
    getString(key)
} catch (e: Exception) {
    null
}

internal fun JSONObject?.getStringOrDefault(key: String, defaultValue: String): String {
    val value = try {
        this?.getString(key)
    } catch (e: Exception) {
        defaultValue
    }
    return value ?: defaultValue
}
