/*
 * Second-source counterpart. On any change it passes the present values of source1 and then
 * source2 to the zipper and publishes the return as the result.
 */
package app.support

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

class TwoSourceSecondListener
constructor(
    private val result: MediatorLiveData<Any?>,
    private val zipper: (Any?, Any?) -> Any?,
    private val source1: LiveData<Any?>,
    private val source2: LiveData<Any?>
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        update(p1)
    }

    fun update(value: Any?) {
        result.setValue(zipper(source1.value, source2.value))
    }
}
