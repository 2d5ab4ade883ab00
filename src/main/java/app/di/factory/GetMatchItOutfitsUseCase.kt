/*
 * Does the same mapping as the Alt use case but calls ItemRepository.getMatchItOutfits; execute
 * throws ClassCastException unless given a GetMatchItOutfitsParameter.
 */
package app.di.factory

import app.item.ItemRepository
import com.dorritor.circle.architecture.domain.common.UseCase

class GetMatchItOutfitsUseCase(
  private val itemRepository: ItemRepository
) : UseCase() {

  override fun execute(parameter: Any) = getMatchItOutfits(parameter as GetMatchItOutfitsParameter)

  fun getMatchItOutfits(params: GetMatchItOutfitsParameter) = itemRepository.getMatchItOutfits(
    itemId = params.itemId,
    colorCode = params.manualColorCode,
    category = params.category,
    page = params.page,
    resultLimit = params.resultLimit,
    countBy = params.countBy)
}
