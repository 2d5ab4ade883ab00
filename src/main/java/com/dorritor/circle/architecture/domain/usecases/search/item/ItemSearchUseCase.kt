/*
 * Runs an item search through ItemRepository and turns the raw hits into OutfitItem models inside
 * a SearchItemResponse. SingleUseCase is given a ComputationScheduler here. The repository returns
 * a Single, and the map step converts its results only after they arrive.
 */
package com.dorritor.circle.architecture.domain.usecases.search.item

import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.data.model.OutfitItem
import com.dorritor.circle.data.model.Value
import com.dorritor.circle.data.source.remote.response.SearchItemResponse
import com.dorritor.circle.architecture.data.repositories.item.ItemRepository
import io.reactivex.Single
import com.dorritor.circle.architecture.domain.common.ComputationScheduler
import td.ItemSearchParameters

class ItemSearchUseCase(private val itemRepository: ItemRepository) : SingleUseCase<ItemSearchParameters, SearchItemResponse>(ComputationScheduler()) {
    override  fun execute(parameter: ItemSearchParameters): Single<SearchItemResponse> {
        // Genders are sent as their traceKey strings, and a null genders list stays null instead
        // of becoming empty.
        return itemRepository.searchItems(parameter.keyword, parameter.brandIds, parameter.itemIds, parameter.genders?.map { gender -> gender.traceKey}, parameter.sort,parameter.page, parameter.pageSize, parameter.flag).map {
            // A missing text field becomes an empty string and a missing price becomes 0f.
            // starCount is widened to Long.
            val items = it.results.map { item ->
                OutfitItem(item.idPfItem, item.imageName ?: "", item.brandName ?: "", item.brandPageUrl ?: "", item.starCount.toLong(), item.starFlag, Value(item.valueMap?.title ?: "", item.valueMap?.imageUrl ?: "", item.valueMap?.currentPrice ?: 0f, item.valueMap?.gender ?: "", item.valueMap?.category2Id ?: ""))
            }

            // The paging fields are copied unchanged, so only the result list is reshaped.
            SearchItemResponse(it.resultCount, it.page, it.isNextPageFlg, items)
        }
    }
}
