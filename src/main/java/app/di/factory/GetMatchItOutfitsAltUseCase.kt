/*
 * Fetches match-it outfits through ItemRepository.getMatchItOutfitsAlt, casting the untyped
 * parameter to GetMatchItOutfitsParameter.
 */
package app.di.factory

import app.item.ItemRepository
import com.dorritor.circle.architecture.domain.common.UseCase

/**
 * The use case to fetch the data of match it outfits.
 */
class GetMatchItOutfitsAltUseCase(
  private val itemRepository: ItemRepository
) : UseCase() {

  override fun execute(parameter: Any) = getMatchItOutfitsAlt(parameter as GetMatchItOutfitsParameter)

  /**
   * manualColorCode is passed as colorCode; unless the caller sets them, page is 1 and resultLimit
   * is 50.
   */
  fun getMatchItOutfitsAlt(params: GetMatchItOutfitsParameter) = itemRepository.getMatchItOutfitsAlt(
    itemId = params.itemId,
    colorCode = params.manualColorCode,
    category = params.category,
    page = params.page,
    resultLimit = params.resultLimit,
    countBy = params.countBy
  )
}
