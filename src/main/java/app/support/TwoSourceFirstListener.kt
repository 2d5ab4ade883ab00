/*
 * Callback on the first of two combined sources. Each emission sets the result to the zipper
 * applied to both sources' current values, with null for a source not yet set.
 */
package app.support

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

class TwoSourceFirstListener
constructor(private val result: MediatorLiveData<Any?>,
        private val zipper: (Any?, Any?) -> Any?,
        private val source1: LiveData<Any?>,
        private val source2: LiveData<Any?>) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        update(p1)
    }

    fun update(value: Any?) {
        result.setValue(zipper(source1.value, source2.value))
    }
}
