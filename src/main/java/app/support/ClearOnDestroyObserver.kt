/*
 * Empties an AutoClearedValue when the observed lifecycle is destroyed, so its next read throws
 * until it is reassigned.
 */
package app.support

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class ClearOnDestroyObserver(private val autoClearedValue: AutoClearedValue<*>) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        autoClearedValue._value = null
    }
}
