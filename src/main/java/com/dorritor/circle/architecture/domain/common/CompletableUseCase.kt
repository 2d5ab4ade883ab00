package com.dorritor.circle.architecture.domain.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Completable
import io.reactivex.CompletableTransformer
import com.dorritor.circle.architecture.domain.common.CompletableScheduler
import com.dorritor.circle.architecture.common.Resource
import timber.log.Timber

/**
 * UseCase base class for Domain usecases returning a [Completable]
 * The outcome for this usecase is a boolean value.
 * You will have access to the returned value in LiveData<Resource> format
 * [execute] should return the [Completable]
 * */
abstract class CompletableUseCase<in P>(private val transformer: CompletableTransformer = CompletableScheduler()) {

    abstract fun execute(parameters: P): Completable

    /**
     * Returns a fresh LiveData per call; it first holds loading, then success(true) on completion
     * or error.
     */
    operator fun invoke(parameters: P): LiveData<Resource<Boolean>> {
        val result = MutableLiveData<Resource<Boolean>>()
        executeWithResult(parameters, result)
        return result
    }

    fun executeWithResult(parameters: P, result: MutableLiveData<Resource<Boolean>>) {
        // Loading is posted before building the Completable, so observers see it even when
        // creation throws.
        result.postValue(Resource.loading())
        try {
            execute(parameters)
                    .compose(transformer)
                    .subscribe({ result.postValue(Resource.success(true)) },{ e -> result.postValue(Resource.error(e))} )
        } catch (e: Exception) {
            Timber.d(e)
            result.postValue(Resource.error(e))
        }
    }
}
