/*
 * Fetches match-it outfits for an item by spreading the parameter's fields into one repository
 * call and returning that Single unchanged.
 */
package com.dorritor.circle.architecture.domain.usecases.item

import com.dorritor.circle.architecture.data.entities.MatchItOutfitEntity
import com.dorritor.circle.architecture.data.repositories.item.ItemRepository
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import io.reactivex.Single
import javax.inject.Inject

class GetMatchItOutfitsUseCase @Inject constructor(
        private val itemRepository: ItemRepository
) : SingleUseCase<GetMatchItOutfitsParameter, MatchItOutfitEntity>() {
    /**
     * Unlike the Completable use cases, this one passes no transformer to its superclass.
     */
    override fun execute(parameter: GetMatchItOutfitsParameter): Single<MatchItOutfitEntity> =
            itemRepository.getMatchItOutfits(parameter.itemId, parameter.manualColorCode, parameter.category, parameter.page, parameter.resultLimit, parameter.countBy)
}
