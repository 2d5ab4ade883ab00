/*
 * Works like GetMatchItOutfitsUseCase but calls the repository's my-closet variant with the same
 * six arguments.
 */
package com.dorritor.circle.architecture.domain.usecases.item

import com.dorritor.circle.architecture.data.entities.MatchItOutfitEntity
import com.dorritor.circle.architecture.data.repositories.item.ItemRepository
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import io.reactivex.Single
import javax.inject.Inject

class GetMyClosetMatchItOutfitsUseCase @Inject constructor(
        private val itemRepository: ItemRepository
) : SingleUseCase<GetMatchItOutfitsParameter, MatchItOutfitEntity>() {
    /**
     * The order must match the repository signature. itemId, page and resultLimit are all Ints, so
     * a swap would not fail to compile.
     */
    override fun execute(parameter: GetMatchItOutfitsParameter): Single<MatchItOutfitEntity> =
            itemRepository.getMyClosetMatchItOutfits(parameter.itemId, parameter.manualColorCode, parameter.category, parameter.page, parameter.resultLimit, parameter.countBy)
}
