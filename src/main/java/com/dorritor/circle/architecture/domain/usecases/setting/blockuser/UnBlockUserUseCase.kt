/*
 * Unblocks a user: the Int parameter is passed unchanged to
 * BlockUserRepository.unBlockUserRepository, and its Completable is returned through the
 * AsyncCompletableTransformer given to the CompletableUseCase base.
 */
package com.dorritor.circle.architecture.domain.usecases.setting.blockuser

import com.dorritor.circle.architecture.data.repositories.blockuser.BlockUserRepository
import com.dorritor.circle.architecture.domain.common.AsyncCompletableTransformer
import com.dorritor.circle.architecture.domain.common.CompletableUseCase

import io.reactivex.Completable

import javax.inject.Inject

class UnBlockUserUseCase @Inject constructor(
        private val blockUserRepository: BlockUserRepository
) : CompletableUseCase<Int>(AsyncCompletableTransformer()) {
    /**
     * No check is made here, so any Int, including zero or a negative value, reaches the
     * repository as is.
     */
    override fun execute(parameters: Int): Completable =
            blockUserRepository.unBlockUserRepository(parameters)
}
