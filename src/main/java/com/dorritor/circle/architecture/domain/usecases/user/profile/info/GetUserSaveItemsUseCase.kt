/*
 * Exposes the repository's saved-items lookup as a Single use case; its SavedItemRequest carries
 * only page and limit, with no user id.
 */
package com.dorritor.circle.architecture.domain.usecases.user.profile.info

import com.dorritor.circle.architecture.data.entities.SaveItemsResponse
import com.dorritor.circle.architecture.data.repositories.user.profile.info.UserProfileRepository
import com.dorritor.circle.architecture.domain.common.AsyncSingleTransformer
import com.dorritor.circle.architecture.domain.common.SingleUseCase

import io.reactivex.Single

import javax.inject.Inject

class GetUserSaveItemsUseCase @Inject constructor(
    val userProfileRepository: UserProfileRepository
) : SingleUseCase<SavedItemRequest, SaveItemsResponse>(AsyncSingleTransformer()) {
    /**
     * The request and the repository's Single both pass through unchanged, so any error or empty
     * result comes straight from the repository.
     */
    override fun execute(parameter: SavedItemRequest): Single<SaveItemsResponse> {
        return this.userProfileRepository.getSavedItems(parameter)
    }

}
