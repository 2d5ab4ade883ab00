/*
 * Fetches Instagram outfits from OutfitRepository using the count and maxId from the parameters,
 * and runs on a DefaultScheduler.
 */
package app.outfit

import com.dorritor.circle.internal.DefaultScheduler
import com.dorritor.circle.architecture.domain.common.UseCase
import io.reactivex.Single

class GetInstagramOutfitUseCase(private val postRepository: OutfitRepository) :
    UseCase<GetInstagramOutfitParams, Any>(DefaultScheduler()) {
  override fun execute(parameters: GetInstagramOutfitParams): Single<Any> {
    // The repository takes count first, then maxId, which is the reverse of their order in the
    // params class.
    return postRepository.getInstagramOutfits(parameters.count, parameters.maxId)
  }
}
