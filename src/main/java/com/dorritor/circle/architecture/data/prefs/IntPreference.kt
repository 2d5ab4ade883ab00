/*
 * Int counterpart of BooleanPreference: it delegates a var to one SharedPreferences key, opens the
 * Lazy store on first use and reads -1 when the key is absent, unless another default is given.
 */
package com.dorritor.circle.architecture.data.prefs

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class IntPreference(
    private val preferences: Lazy<SharedPreferences>,
    private val name: String,
    private val defaultValue: Int = -1
) : ReadWriteProperty<Any, Int> {
    override fun getValue(thisRef: Any, property: KProperty<*>): Int =
        preferences.value.getInt(name, defaultValue)

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Int) =
        preferences.value.edit { putInt(name, value) }
}
