/*
 * Retrieves a page of a user's favorite tips as a FavoriteTipsResponse by delegating to
 * UserProfileRepository.getUserFavoriteTips. An AsyncSingleTransformer goes to the SingleUseCase
 * base class.
 */
package com.dorritor.circle.architecture.domain.usecases.user.profile.info

import com.dorritor.circle.architecture.data.repositories.user.profile.info.UserProfileRepository
import com.dorritor.circle.architecture.domain.common.AsyncSingleTransformer
import com.dorritor.circle.architecture.domain.common.SingleUseCase

import io.reactivex.Single

import javax.inject.Inject

class GetFavoriteTipsUseCase @Inject constructor(
    val userProfileRepository: UserProfileRepository
) : SingleUseCase<GetFavoriteTipsParams, FavoriteTipsResponse>(
    AsyncSingleTransformer()
) {
    /**
     * The params pass through untouched, so category 1 and limit 50 apply unless overridden.
     */
    override fun execute(parameter: GetFavoriteTipsParams): Single<FavoriteTipsResponse> {
        return userProfileRepository.getUserFavoriteTips(parameter)
    }
}
