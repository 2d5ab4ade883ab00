/*
 * Returns every stored preference when keys is null, or only the listed keys otherwise. String-set
 * values are turned into lists, and other values pass through unchanged.
 */
package app.prefs

import android.content.SharedPreferences

class FilteredPreferences(
    private val prefs: SharedPreferences,
    private val keys: Set<String>?
) {

    fun readFilteredPrefs(): Map<String, Any?> {
        return prefs.all
            .filterKeys { keys == null || keys.contains(it) }
            .mapValues { entry ->
                (entry.value as? Set<*>)?.toList()
                    ?: entry.value
            }
    }

}
