/*
 * Deletes one outfit: the Int parameter goes unchanged to the repository as the outfit id, and the
 * repository's Single of the delete response is returned without mapping.
 */
package com.dorritor.circle.architecture.domain.usecases.outfit

import com.dorritor.circle.architecture.data.repositories.outfit.OutfitRepository
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.data.source.remote.response.OutfitDeleteResponse
import io.reactivex.Single
import javax.inject.Inject

class DeleteOutfitUseCase @Inject constructor(
    private val outfitRepository: OutfitRepository
) : SingleUseCase<Int, OutfitDeleteResponse>() {

    override fun execute(parameter: Int): Single<OutfitDeleteResponse> =
        outfitRepository.deleteOutfit(parameter)
}
