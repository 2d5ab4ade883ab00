/*
 * Retrieves one item's detail by passing the Int it is given to the repository. It returns the
 * repository's Single<ItemDetail> unchanged and adds no mapping of its own.
 */
package com.dorritor.circle.architecture.domain.usecases.explore.item

import com.dorritor.circle.architecture.data.repositories.explore.item.ItemDetailRepository
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.data.model.ItemDetail

import io.reactivex.Single

import javax.inject.Inject

class GetItemDetailUseCase @Inject constructor(private val itemDetailRepository: ItemDetailRepository) :
    SingleUseCase<Int, ItemDetail>() {
    override fun execute(parameters: Int): Single<ItemDetail> {
        return itemDetailRepository.getItemDetail(parameters)
    }
}
