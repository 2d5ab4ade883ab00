package com.dorritor.circle.architecture.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

object LiveDataUtils {
    fun <T1, T2, T3, T4, R> zipFour(source1: LiveData<out T1>, source2: LiveData<out T2>, source3: LiveData<out T3>,
                                    source4: LiveData<out T4>, zipper: (T1, T2, T3, T4) -> R): LiveData<R> {
        val mediator = MediatorLiveData<R>()
        // Recomputes the zipped value from the current values of all sources
        fun update() {
            // Nothing is emitted until every source has a value.
            mediator.value = zipper(source1.value ?: return, source2.value ?: return,
                    source3.value ?: return, source4.value ?: return
            )
        }
        // Any source change recomputes the result, but only while the mediator is observed and
        // once all sources are set.
        mediator.addSource(source1) { update() }
        mediator.addSource(source2) { update() }
        mediator.addSource(source3) { update() }
        mediator.addSource(source4) { update() }
        return mediator
    }

    fun <T1, T2, R> zipTwo(source1: LiveData<out T1>, source2: LiveData<out T2>, zipper: (T1, T2) -> R): LiveData<R> {
        val mediator = MediatorLiveData<R>()
        // Recomputes the zipped value from the current values of both sources
        fun update() {
            // Nothing is emitted until both sources have a value.
            mediator.value = zipper(source1.value ?: return, source2.value ?: return)
        }
        mediator.addSource(source1) { update() }
        mediator.addSource(source2) { update() }
        return mediator
    }
}
