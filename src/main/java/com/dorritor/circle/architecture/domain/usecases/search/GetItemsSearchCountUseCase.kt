/*
 * Asks the item repository how many items match a keyword, gender, category and region filter, and
 * emits that number as a Single.
 */
package com.dorritor.circle.architecture.domain.usecases.search

import com.dorritor.circle.architecture.domain.common.SingleUseCase
import item.ItemRepository
import io.reactivex.Single
import params.ItemSearchParameters

class GetItemsSearchCountUseCase(
    private val itemRepository: ItemRepository
) : SingleUseCase<ItemSearchParameters, Int>() {

    override fun execute(parameter: ItemSearchParameters): Single<Int> {
        return itemRepository.getItemsSearchCount(
            parameter.keyword,
            parameter.genders,
            parameter.categories,
            parameter.regions
        ).map {
            // Only four filter fields are forwarded, and only the response's count is emitted.
            it.count
        }
    }
}
