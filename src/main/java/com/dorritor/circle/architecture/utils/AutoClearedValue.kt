/*
 * Stores a value behind a delegated fragment property and resets it to null at each onDestroy of
 * the fragment's view lifecycle. Watching starts only once the fragment reaches onCreate, so after
 * a view is recreated the value must be set again before it is read.
 */
package com.dorritor.circle.architecture.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A value holder that automatically clears the reference if the Fragment's view is destroyed.
 */
class AutoClearedValue<T>(val fragment: Fragment) : ReadWriteProperty<Fragment, T> {
    private var cachedValue: T? = null

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                // A null owner, posted between views, is skipped; each new view lifecycle gets its
                // own destroy observer.
                fragment.viewLifecycleOwnerLiveData.observe(fragment, Observer { viewLifecycleOwner ->
                    viewLifecycleOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            cachedValue = null
                        }
                    })
                })
            }
        })
    }

    /**
     * A stored null also throws, since it cannot be told apart from a cleared value.
     */
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        cachedValue ?: throw IllegalStateException("should never call auto-cleared-value get when it might not be available")

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        cachedValue = value
    }
}
