/*
 * Fetches the full item detail listing by passing the whole GetAllItemDetailParams object to the
 * repository. Page and limit therefore come from the caller or from that class's defaults, and the
 * repository's Single is returned unchanged.
 */
package com.dorritor.circle.architecture.domain.usecases.explore.item

import com.dorritor.circle.architecture.data.entities.ItemDetailAllResponse
import com.dorritor.circle.architecture.data.repositories.explore.item.ItemDetailRepository
import com.dorritor.circle.architecture.domain.common.SingleUseCase

import io.reactivex.Single

import javax.inject.Inject

class GetAllItemDetailUseCase @Inject constructor(private val itemDetailRepository: ItemDetailRepository) :
    SingleUseCase<GetAllItemDetailParams, ItemDetailAllResponse>() {
    override fun execute(parameters: GetAllItemDetailParams): Single<ItemDetailAllResponse> {
        return itemDetailRepository.itemDetailAllData(parameters)
    }
}
