package app.support

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.delegate.ReadWritePropertyDelegate
import kotlin.reflect.KProperty

/**
 * Holds a value for the lifetime of a fragment's view and drops it when that view is destroyed.
 */
class AutoClearedValue(private val fragment: Fragment) :
    ReadWritePropertyDelegate<Fragment, Any> {

    internal var _value: Any? = null
    fun getFragment(): Fragment = fragment

    init {
        // Waits for the fragment's onCreate, then attaches a clearing observer to every new view
        // lifecycle.
        getFragment().lifecycle.a(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                getFragment().viewLifecycleOwnerLiveData.observe(
                    getFragment(),
                    FunctionObserver { owner ->
                        (owner as LifecycleOwner?)?.lifecycle?.a(ClearOnDestroyObserver(this@AutoClearedValue))
                    }
                )
            }
        })
    }

    /**
     * Throws when read before a value is set or after the view has been destroyed.
     */
    fun loadValue(thisRef: Fragment, property: KProperty<*>): Any {
        return _value ?: throw IllegalStateException("should never call auto-cleared-value get when it might not be available")
    }

    fun storeValue(thisRef: Fragment, property: KProperty<*>, value: Any) {
        _value = value
    }




    override fun getValue(thisRef: Fragment, property: KProperty<*>): Any {
        return loadValue(thisRef, property)
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: Any) {
        storeValue(thisRef, property, value)
    }
}
