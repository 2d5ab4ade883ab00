/*
 * Blocks a user by passing the given Int to UserProfileRepository.blockUser and returning its
 * Completable. The CompletableUseCase base class receives an AsyncCompletableTransformer.
 */
package com.dorritor.circle.architecture.domain.usecases.user.profile.info

import com.dorritor.circle.architecture.data.repositories.user.profile.info.UserProfileRepository
import com.dorritor.circle.architecture.domain.common.AsyncCompletableTransformer
import com.dorritor.circle.architecture.domain.common.CompletableUseCase

import io.reactivex.Completable

import javax.inject.Inject

class BlockUserUseCase @Inject constructor(
    val userProfileRepository: UserProfileRepository
) : CompletableUseCase<Int>(AsyncCompletableTransformer()) {
    /**
     * No check is made on the id, so zero or negative values reach the repository as given.
     */
    override fun execute(parameter: Int): Completable {
        return userProfileRepository.blockUser(parameter)
    }
}
