package com.dorritor.circle.architecture.domain.common

import com.dorritor.circle.architecture.common.Resource
import logging.Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs doExecute on the given dispatcher (IO by default) and wraps the outcome in a Resource
 * instead of throwing.
 */
abstract class CoroutineUseCase(private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO) {
    suspend fun execute(input: Any?): Resource<Any?> {
        return try {
            withContext(coroutineDispatcher) {
                Resource.success(doExecute(input))
            }
        } catch (e: Exception) {
            Logger.error(e)
            Resource.error(e)
        }
    }

    protected abstract suspend fun doExecute(input: Any?): Any?
}
