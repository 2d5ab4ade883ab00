/*
 * Sends a new user ID to ChangeUserIDRepository.patchChangUserId and returns its Completable, with
 * an AsyncCompletableTransformer given to the base class. The string is not URL-encoded here,
 * unlike the lookup in ChangeUserIDUseCase.
 */
package com.dorritor.circle.architecture.domain.usecases.setting.change

import com.dorritor.circle.architecture.data.repositories.setting.change.ChangeUserIDRepository
import com.dorritor.circle.architecture.domain.common.AsyncCompletableTransformer
import com.dorritor.circle.architecture.domain.common.CompletableUseCase

import io.reactivex.Completable

import javax.inject.Inject

class ChangeUseIDPatchUseCase @Inject constructor(
        private val repository: ChangeUserIDRepository
) : CompletableUseCase<String>(AsyncCompletableTransformer()) {
    override fun execute(parameter: String): Completable =
            repository.patchChangUserId(parameter)
}
