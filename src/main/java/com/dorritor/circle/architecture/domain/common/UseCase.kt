package com.dorritor.circle.architecture.domain.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import timber.log.Timber

abstract class UseCase<in P, R> {

    /**
     * Executes on the calling thread and posts the result to [result];
     * exceptions are logged and nothing is posted.
     */
    operator fun invoke(parameter: P, result: MutableLiveData<R>) {
        // postValue is used, so the value reaches observers later on the main thread even when
        // this runs elsewhere.
        try {
            result.postValue(execute(parameter))
        } catch (e: Exception) {
            // Errors are swallowed after logging; observers see no value at all, never an error
            // state.
            Timber.e(e)
        }
    }

    /**
     * Executes the use case and returns a LiveData holding the result.
     */
    operator fun invoke(parameter: P): LiveData<R> {
        // A fresh LiveData for each call, so separate calls never share results.
        val data = MutableLiveData<R>()
        invoke(parameter, data)
        return data
    }

    protected abstract fun execute(parameter: P): R

}
