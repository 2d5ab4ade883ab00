@file:JvmName("UseCaseKt")

package com.dorritor.circle.architecture.domain.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Kotlin convenience operators to allow a more neat call
 */

operator fun <R> UseCase<Unit, R>.invoke(): LiveData<R> {
    // Convenience call for Unit-parameter use cases, returning a new LiveData.
    return this(Unit)
}

operator fun <R> UseCase<Unit, R>.invoke(result: MutableLiveData<R>) {
    // Posts into the given LiveData instead of creating one.
    return this(Unit, result)
}
