/*
 * Exposes the repository's itemDetailUnDelete call as a single use case. It takes an Int and
 * returns the resulting OutfitDeleteResponse Single as it is, so errors from that Single reach the
 * subscriber untouched.
 */
package com.dorritor.circle.architecture.domain.usecases.explore.item

import com.dorritor.circle.architecture.data.repositories.explore.item.ItemDetailRepository
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.data.source.remote.response.OutfitDeleteResponse

import io.reactivex.Single

import javax.inject.Inject

class DeleteOutfitUseCase @Inject constructor(private val itemDetailRepository: ItemDetailRepository) :
    SingleUseCase<Int, OutfitDeleteResponse>() {
    override fun execute(parameters: Int): Single<OutfitDeleteResponse> {
        return itemDetailRepository.itemDetailUnDelete(parameters)
    }
}
