/*
 * Builds a MediatorLiveData that recomputes a combined value whenever any of two or four sources
 * emits, adding each source with its own listener wrapped in ZipObserver. Every listener reads the
 * current values of all sources. The zipper therefore runs on each single change and gets null for
 * sources that have not emitted yet. Sources are observed only while the result has active
 * observers.
 */
package app.support

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.lambda.QuadFunction

object LiveDataCombiner {
    fun combine(source1: LiveData<Any?>, source2: LiveData<Any?>, source3: LiveData<Any?>, source4: LiveData<Any?>,
                zipper: QuadFunction): LiveData<Any?>  {
        val result = MediatorLiveData<Any?>()

        val firstListener = FourSourceFirstListener(result, zipper, source1, source2, source3, source4)
        // Passing the same LiveData as two sources makes the later addSource throw, because the
        // two ZipObservers wrap different listeners and are not equal.
        result.addSource(source1, ZipObserver(firstListener))

        val secondListener = FourSourceSecondListener(result, zipper, source1, source2, source3, source4)
        result.addSource(source2, ZipObserver(secondListener))

        val thirdListener = FourSourceThirdListener(result, zipper, source1, source2, source3, source4)
        result.addSource(source3, ZipObserver(thirdListener))

        val fourthListener = FourSourceFourthListener(result, zipper, source1, source2, source3, source4)
        result.addSource(source4, ZipObserver(fourthListener))

        return result
    }

    fun combine(source1: LiveData<Any?>, source2: LiveData<Any?>,
                zipper: ((Any?, Any?) -> Any?)): LiveData<Any?>  {
        val result = MediatorLiveData<Any?>()

        var firstListener = TwoSourceFirstListener(result, zipper, source1, source2)
        result.addSource(source1, ZipObserver(firstListener))
        var secondListener = TwoSourceSecondListener(result, zipper, source1, source2)
        result.addSource(source2, ZipObserver(secondListener))

        return result
    }
}
