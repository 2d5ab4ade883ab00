package com.dorritor.circle.architecture.domain.common

import com.dorritor.circle.architecture.common.Resource
import logging.Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs execute on the given dispatcher (IO by default) and wraps the outcome in a Resource
 * instead of throwing.
 */
abstract class CoroutineUseCase<in P, R>(private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO) {
    suspend operator fun invoke(parameters: P): Resource<R> {
        return try {
            withContext(coroutineDispatcher) {
                Resource.success(execute(parameters))
            }
        } catch (e: Exception) {
            Logger.error(e)
            Resource.error(e)
        }
    }

    protected abstract suspend fun execute(parameters: P): R
}
