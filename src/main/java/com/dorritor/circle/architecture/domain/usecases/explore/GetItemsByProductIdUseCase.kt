/*
 * Looks up one item by its name: it derives a product id from the name, fetches that product's
 * items from the repository, and maps the item whose name matches exactly to a PfItemModel.
 */
package com.dorritor.circle.architecture.domain.usecases.explore

import com.dorritor.circle.architecture.domain.common.NewFlowUseCase
import app.explore.PfItemModel
import com.dorritor.circle.architecture.data.repositories.explore.ExploreRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetItemsByProductIdUseCase(
    dispatcher: CoroutineDispatcher,
    private val exploreRepository: ExploreRepository,
) : NewFlowUseCase<String, PfItemModel>(dispatcher) {

    override fun execute(imName: String): Flow<PfItemModel> {
        // The product id is the part of imName before the first "-", with every "E" removed
        return exploreRepository.getPfItems(
            productId = imName.replace("E", "")
                .split("-")
                .first()
        ).map {
            // For example, "E100-7" queries product "100" and then needs an item named "E100-7".
            // If no item's imName matches, first throws NoSuchElementException, and the base class
            // turns that into an error Resource.
            with(
                it.items.first {
                    imName == it.imName
                }
            ) {
                PfItemModel(
                    this.idPfItem,
                    this.imName,
                    this.brandName,
                    this.valueMap.title
                )
            }
        }
    }
}
