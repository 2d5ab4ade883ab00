/*
 * Turns a subclass's Flow into Resource states: loading first, success for each value, error on
 * failure, all run on the injected dispatcher.
 */
package com.dorritor.circle.architecture.domain.common

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import com.dorritor.circle.architecture.common.Resource

abstract class NewFlowUseCase<P, R>(
    private val coroutineDispatcher: CoroutineDispatcher,
) {
    operator fun invoke(parameter: P): Flow<Resource<R>> = execute(parameter)
        .map { data ->
            Resource.success(data)
        }.onStart {
            emit(Resource.loading())
        }.catch {
            // Catches only upstream failures; a throw inside execute before its Flow is returned
            // reaches invoke's caller instead.
            emit(Resource.error(it))
        }.flowOn(coroutineDispatcher)

    protected abstract fun execute(parameter: P): Flow<R>
}
