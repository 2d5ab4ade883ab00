/*
 * Reads a DataStore preference and returns the given default when the key has no stored value.
 */
package app.preferences

import androidx.datastore.preferences.core.Preferences

fun <T> Preferences.getPreferenceOrDefault(key: Preferences.Key<T>, defaultValue: T): T = get(key) ?: defaultValue
