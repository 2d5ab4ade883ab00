/*
 * Runs a purchased-item search by passing every field of SearchPurchasedItemsParameter to
 * TagItemDetailRepository.purchasedItems and returning that Single as is; an
 * AsyncSingleTransformer goes to the SingleUseCase base.
 */
package com.dorritor.circle.architecture.domain.usecases.tag

import com.dorritor.circle.architecture.data.repositories.tag.TagItemDetailRepository
import com.dorritor.circle.architecture.domain.common.AsyncSingleTransformer
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.data.source.remote.response.PurchasedItems
import io.reactivex.Single
import javax.inject.Inject

class SearchPurchasedItemsUseCase @Inject constructor(private val tagItemDetailRepository: TagItemDetailRepository)
    :SingleUseCase<SearchPurchasedItemsParameter, PurchasedItems>(AsyncSingleTransformer()){

    override fun execute(parameter: SearchPurchasedItemsParameter): Single<PurchasedItems> {
        // Named arguments matter because brand, gender and region all share one type, so a
        // positional mix-up would still compile; a caller setting only brand, gender and page
        // still sends resultLimit 50 and includeIntermediateCategoryNull true.
        return tagItemDetailRepository.purchasedItems(brand = parameter.brand,
            gender = parameter.gender,
            region = parameter.region,
            resultLimit = parameter.resultLimit,
            includeIntermediateCategoryNull = parameter.includeIntermediateCategoryNull,
            page = parameter.page)
    }
}
