/*
 * Exposes the repository's favorite lookup as a Single use case that takes a UserFavoriteRequest
 * and emits a FavoriteResponse, passing the request through untouched.
 */
package com.dorritor.circle.architecture.domain.usecases.user.profile.info

import com.dorritor.circle.architecture.data.entities.FavoriteResponse
import com.dorritor.circle.architecture.data.repositories.user.profile.info.UserProfileRepository
import com.dorritor.circle.architecture.domain.common.AsyncSingleTransformer
import com.dorritor.circle.architecture.domain.common.SingleUseCase

import io.reactivex.Single

import javax.inject.Inject

class GetUserFavoriteOutfitUseCase @Inject constructor(
    val userProfileRepository: UserProfileRepository
) : SingleUseCase<UserFavoriteRequest, FavoriteResponse>(AsyncSingleTransformer()) {
    /**
     * No validation or mapping happens here; page, limit and idUserApp reach the repository
     * exactly as the caller built them.
     */
    override fun execute(parameter: UserFavoriteRequest): Single<FavoriteResponse> {
        return this.userProfileRepository.getUserFavorite(parameter)
    }

}
