/*
 * Exposes the repository's unBlockUser call as a Completable use case that takes a bare Int.
 */
package com.dorritor.circle.architecture.domain.usecases.user.profile.info

import com.dorritor.circle.architecture.data.repositories.user.profile.info.UserProfileRepository
import com.dorritor.circle.architecture.domain.common.AsyncCompletableTransformer
import com.dorritor.circle.architecture.domain.common.CompletableUseCase

import io.reactivex.Completable

import javax.inject.Inject

class UnBlockUserUseCase @Inject constructor(
    val userProfileRepository: UserProfileRepository
) : CompletableUseCase<Int>(AsyncCompletableTransformer()) {
    /**
     * The Int is forwarded as is with no range check, and completion or error comes only from the
     * repository's Completable.
     */
    override fun execute(parameter: Int): Completable {

        return this.userProfileRepository.unBlockUser(parameter)
    }

}
