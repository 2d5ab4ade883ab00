package com.dorritor.circle.architecture.domain.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.io.UnsupportedEncodingException
import io.reactivex.Single
import com.dorritor.circle.architecture.domain.common.ComputationScheduler
import com.dorritor.circle.architecture.domain.common.SingleRxTransformer as SingleTransformer
import com.dorritor.circle.architecture.common.Resource
import timber.log.Timber

/**
 * UseCase base class for Domain usecases returning a [Single] resource
 * The outcome for this usecase is a [R] type value.
 * You will have access to the returned value in LiveData<Resource> format
 * [execute] should return the [Single] of type [R]
 * */
abstract class SingleUseCase<in P, R>(private val transformer: SingleTransformer<R> = ComputationScheduler()) {

    @Throws(UnsupportedEncodingException::class)
    abstract fun execute(parameter: P): Single<R>

    /**
     * Each call creates its own LiveData, so callers observing an earlier result do not see later
     * runs.
     */
    operator fun invoke(parameter: P): LiveData<Resource<R>> {
        val result = MutableLiveData<Resource<R>>()
        executeWithResult(parameter, result)
        return result
    }

    fun executeWithResult(parameter: P, result: MutableLiveData<Resource<R>>) {
        // Loading is set before execute runs, since execute may throw, for example
        // UnsupportedEncodingException.
        result.postValue(Resource.loading())
        try {
            execute(parameter)
                    .compose(transformer)
                    .subscribe(
                        { r -> result.postValue(Resource.success(r)) }
                    ) { e ->
                        Timber.d(e)
                        result.postValue(Resource.error(e))
                    }
        } catch (e: Exception) {
            Timber.d(e)
            result.postValue(Resource.error(e))
        }
    }
}
