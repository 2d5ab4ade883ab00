package com.dorritor.circle.architecture.common

/**
 * Error state.
 *
 * @property throwable error data.
 *
 */
class ErrorResource(val throwable: Throwable) : Resource<Nothing>()
