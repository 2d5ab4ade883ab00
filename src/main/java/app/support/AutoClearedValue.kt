/*
 * Fragment property delegate whose value is dropped each time the fragment's view is destroyed. On
 * the fragment's onCreate it starts observing the view lifecycle owner. For each non-null owner it
 * adds a ClearOnDestroyObserver that nulls _value when that view is destroyed. Reads throw while
 * nothing is stored, so the value must be set again after each new view is created.
 */
package app.support

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class AutoClearedValue<T : Any>(private val fragment: Fragment) :
    ReadWriteProperty<Fragment, T> {

    internal var _value: T? = null
    fun getFragment(): Fragment = fragment

    init {
        getFragment().lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                getFragment().viewLifecycleOwnerLiveData.observe(
                    getFragment(),
                    FunctionObserver { owner ->
                        (owner as LifecycleOwner?)?.lifecycle?.addObserver(ClearOnDestroyObserver(this@AutoClearedValue))
                    }
                )
            }
        })
    }

    fun loadValue(thisRef: Fragment, property: KProperty<*>): T {
        // Thrown both before the first assignment and after a view destroy has cleared the value.
        return _value ?: throw IllegalStateException("should never call auto-cleared-value get when it might not be available")
    }

    fun storeValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        _value = value
    }




    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        return loadValue(thisRef, property)
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        storeValue(thisRef, property, value)
    }
}
