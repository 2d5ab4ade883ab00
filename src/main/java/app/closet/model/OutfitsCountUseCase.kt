package app.closet.model

import app.outfit.api.OutfitApiClient
import io.reactivex.Single
import com.dorritor.circle.architecture.domain.common.UseCase

/**
 * Same mapping as HashTagsCountUseCase but calls getOutfitsSearchCount; the emitted count may be
 * null.
 */
class OutfitsCountUseCase constructor(
    private val outfitRepository: OutfitApiClient,
) : UseCase<GetOutfitsSearchCountParams, Int?>() {

  override fun execute(parameter: GetOutfitsSearchCountParams): Single<Int?> = countOutfits(parameter)

  /**
   * The color codes map to topColors and bottomColors.
   */
  fun countOutfits(parameters: GetOutfitsSearchCountParams): Single<Int?> {
    return outfitRepository
        .getOutfitsSearchCount(
            query = parameters.query,
            regions = parameters.regions,
            genders = parameters.genders,
            minHeight = parameters.minHeight,
            maxHeight = parameters.maxHeight,
            topColors = parameters.topColorCode,
            bottomColors = parameters.bottomColorCode)
        .map { it.count }
  }
}
