/*
 * Adds no-argument call forms for a SingleUseCase that takes Unit. One returns a LiveData, and the
 * other sends the Resource result to the MutableLiveData it is given.
 */
@file:JvmName("SingleUseCaseKt")

package com.dorritor.circle.architecture.domain.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dorritor.circle.architecture.common.Resource

operator fun <R> SingleUseCase<Unit, R>.invoke(): LiveData<Resource<R>> {
    return this(Unit)
}

operator fun <R> SingleUseCase<Unit, R>.invoke(result: MutableLiveData<Resource<R>>) {
    return executeWithResult(Unit, result)
}
