/*
 * Handles emissions of the second source by ignoring the emitted value and setting the result to
 * the zipper applied to all four sources' current values, in source order.
 */
package app.support

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.lambda.QuadFunction

class FourSourceSecondListener
    constructor(private val result: MediatorLiveData<Any?>,
                private val zipper: QuadFunction,
    private val source1: LiveData<Any?>,
    private val source2: LiveData<Any?>,
    private val source3: LiveData<Any?>,
    private val source4: LiveData<Any?>) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        update(p1)
    }

    fun update(value: Any?) {
        result.setValue(zipper.invoke(
            source1.value, source2.value, source3.value, source4.value))
    }
}
