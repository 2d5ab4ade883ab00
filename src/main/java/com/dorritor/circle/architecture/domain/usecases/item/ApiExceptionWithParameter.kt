package com.dorritor.circle.architecture.domain.usecases.item

/**
 * Carries the parameters of a failed request together with the failure.
 */
class ApiExceptionWithParameter(
    val parameters: Any?,
    private val throwable: Throwable
) : Throwable(throwable)
