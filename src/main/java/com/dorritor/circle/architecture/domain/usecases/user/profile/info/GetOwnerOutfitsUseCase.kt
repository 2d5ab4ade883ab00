/*
 * Loads outfits for an OwnerOutfitRequest by forwarding it to
 * UserProfileRepository.getOwnerOutfits and returning its Single of UserProfileOutfitResponse. The
 * SingleUseCase base class is constructed with an AsyncSingleTransformer.
 */
package com.dorritor.circle.architecture.domain.usecases.user.profile.info

import com.dorritor.circle.architecture.data.entities.UserProfileOutfitResponse
import com.dorritor.circle.architecture.data.repositories.user.profile.info.UserProfileRepository
import com.dorritor.circle.architecture.domain.common.AsyncSingleTransformer
import com.dorritor.circle.architecture.domain.common.SingleUseCase

import io.reactivex.Single

import javax.inject.Inject

class GetOwnerOutfitsUseCase @Inject constructor(
    val userProfileRepository: UserProfileRepository
) : SingleUseCase<OwnerOutfitRequest, UserProfileOutfitResponse>(AsyncSingleTransformer()) {
    /**
     * The request is passed through unchanged, and the repository's Single, including any error it
     * emits, reaches the caller directly.
     */
    override fun execute(parameter: OwnerOutfitRequest): Single<UserProfileOutfitResponse> {
        return userProfileRepository.getOwnerOutfits(parameter)
    }
}
