/*
 * Fragment property delegate that stores a value as JSON in the arguments Bundle under the
 * property's name and caches it after the first successful read.
 */
package com.dorritor.circle.extension

import android.os.Bundle

import androidx.fragment.app.Fragment

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class GsonableProperty<T : Any>(private val defaultValue: T? = null,private val cls: Class<T>) : ReadWriteProperty<Fragment, T> {

    var value: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        if (this.value == null) {
            val args = thisRef.arguments
                ?: throw IllegalStateException("Cannot read property ${property.name} if no arguments have been set")
            // A missing key leaves value null, so the next read retries, and meanwhile
            // defaultValue or an exception is returned.
            this.value = args.getString(property.name)?.toObjectByGson(cls)
        }
        return this.value
            ?: this.defaultValue
            ?: throw IllegalStateException("Property ${property.name} could not be read")
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        // Creates and attaches a Bundle when the fragment has none, so the cache and the stored
        // JSON stay in step.
        val args = thisRef.arguments ?: Bundle().also(thisRef::setArguments)
        this.value = value
        args.putString(property.name, value.toStringByGson())
    }

}
