/*
 * Exposes the repository's owner-tips lookup as a Single use case, handing the whole params object
 * through with no logic of its own.
 */
package com.dorritor.circle.architecture.domain.usecases.user.profile.info

import com.dorritor.circle.architecture.data.repositories.user.profile.info.UserProfileRepository
import com.dorritor.circle.architecture.domain.common.AsyncSingleTransformer
import com.dorritor.circle.architecture.domain.common.SingleUseCase

import io.reactivex.Single

import javax.inject.Inject

class GetOwnerTipsUseCase @Inject constructor(
    val userProfileRepository: UserProfileRepository
) : SingleUseCase<GetOwnerTipsParams, OwnerTipsListResponse>(AsyncSingleTransformer()) {
    /**
     * Returns the repository's Single as is, so paging comes only from the GetOwnerTipsParams
     * values.
     */
    override fun execute(parameter: GetOwnerTipsParams): Single<OwnerTipsListResponse> {
        return userProfileRepository.getOwnerTips(parameter)
    }
}
