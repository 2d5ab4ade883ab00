/*
 * Property delegate that maps one Boolean SharedPreferences key to a var. The Lazy store is opened
 * on the first get or set, and a missing key reads as defaultValue.
 */
package com.dorritor.circle.architecture.data.prefs

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class BooleanPreference(
    private val preferences: Lazy<SharedPreferences>,
    private val name: String,
    private val defaultValue: Boolean
) : ReadWriteProperty<Any, Boolean> {

    override fun getValue(thisRef: Any, property: KProperty<*>): Boolean {
        return preferences.value.getBoolean(name, defaultValue)
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) {
        // The core-ktx edit block applies asynchronously by default, so reads see the new value at
        // once while the disk write finishes later.
        preferences.value.edit { putBoolean(name, value) }
    }
}
