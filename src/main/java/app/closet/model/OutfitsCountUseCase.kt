/*
 * Builds an outfit search count request and emits only the count. execute delegates to
 * countOutfits, which drops null filter entries, calls OutfitRepository.getOutfitsSearchCount and
 * maps the response to its count field.
 */
package app.closet.model

import com.dorritor.circle.architecture.data.repositories.outfit.OutfitRepository
import io.reactivex.Single
import com.dorritor.circle.architecture.domain.common.SingleUseCase

class OutfitsCountUseCase constructor(
    private val outfitRepository: OutfitRepository,
) : SingleUseCase<GetOutfitsSearchCountParams, Int?>() {

  override fun execute(parameter: GetOutfitsSearchCountParams): Single<Int?> = countOutfits(parameter)

  fun countOutfits(parameters: GetOutfitsSearchCountParams): Single<Int?> {
    return outfitRepository
        .getOutfitsSearchCount(
            query = parameters.query,
            regions = parameters.regions?.filterNotNull(),
            genders = parameters.genders?.mapNotNull { it?.toIntOrNull() },
            minHeight = parameters.minHeight,
            maxHeight = parameters.maxHeight,
            topColorCode = parameters.topColorCode,
            bottomColorCode = parameters.bottomColorCode)
        .map { it.count }
  }
}
