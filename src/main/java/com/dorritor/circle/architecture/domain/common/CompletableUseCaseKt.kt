/*
 * Lets a CompletableUseCase that takes Unit be called with no arguments; it passes Unit and
 * returns a LiveData of Resource<Boolean>.
 */
@file:JvmName("CompletableUseCaseKt")

package com.dorritor.circle.architecture.domain.common

import androidx.lifecycle.LiveData

import com.dorritor.circle.architecture.common.Resource

operator fun CompletableUseCase<Unit>.invoke(): LiveData<Resource<Boolean>> {
    return this(Unit)
}
