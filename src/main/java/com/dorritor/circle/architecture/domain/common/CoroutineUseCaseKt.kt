/*
 * Lets a CoroutineUseCase that takes Unit be called from a coroutine with no arguments.
 */
@file:JvmName("CoroutineUseCaseKt")

package com.dorritor.circle.architecture.domain.common

import com.dorritor.circle.architecture.common.Resource

suspend operator fun <R> CoroutineUseCase<Unit, R>.invoke(): Resource<R> {
    return this(Unit)
}
