/*
 * Turns hash-tag search parameters into a repository count request and emits only the count.
 * execute delegates to countHashTags, which cleans the filter lists, calls
 * OutfitRepository.getHashTagsSearchCount and maps the response to its count field.
 */
package app.closet.model

import com.dorritor.circle.architecture.data.repositories.outfit.OutfitRepository
import io.reactivex.Single
import com.dorritor.circle.architecture.domain.common.SingleUseCase

class HashTagsCountUseCase constructor(
    private val outfitRepository: OutfitRepository,
) : SingleUseCase<GetHashTagsSearchParams, Int?>() {

  override fun execute(parameter: GetHashTagsSearchParams): Single<Int?> = countHashTags(parameter)

  fun countHashTags(parameter: GetHashTagsSearchParams): Single<Int?> {
    return outfitRepository
        .getHashTagsSearchCount(
            query = parameter.query,
            regions = parameter.regions?.filterNotNull(),
            genders = parameter.genders?.mapNotNull { it?.toIntOrNull() },
            minHeight = parameter.minHeight,
            maxHeight = parameter.maxHeight,
            topColorCode = parameter.topColorCode,
            bottomColorCode = parameter.bottomColorCode)
        .map { it.count }
  }
}
