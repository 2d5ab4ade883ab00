/*
 * Fetches pick-up items for the given genders from the item repository and emits them as a list,
 * which the base class wraps in Resource states.
 */
package com.dorritor.circle.architecture.domain.usecases.explore

import com.dorritor.circle.architecture.data.entities.response.PickUpItemsEntity
import com.dorritor.circle.architecture.domain.common.NewFlowUseCase
import app.explore.PickUpItemsParams
import com.dorritor.circle.architecture.data.repositories.item.ItemRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetPickUpItemsUseCase(
    dispatcher: CoroutineDispatcher,
    private val itemRepository: ItemRepository
) : NewFlowUseCase<PickUpItemsParams, List<PickUpItemsEntity>>(dispatcher) {

    override fun execute(parameters: PickUpItemsParams): Flow<List<PickUpItemsEntity>> {
        // A null items field becomes an empty list, so collectors get a success with no entries
        // rather than a null.
        return itemRepository.getPickUpItems(parameters.genders).map { it.items ?: emptyList() }
    }
}
