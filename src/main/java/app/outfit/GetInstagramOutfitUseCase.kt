package app.outfit

import domain.DefaultScheduler
import domain.UseCase
import io.reactivex.Single

/**
 * Forwards count before maxId, the order the repository expects.
 */
class GetInstagramOutfitUseCase(private val postRepository: OutfitRepository) :
    UseCase<GetInstagramOutfitParams, Any>(DefaultScheduler()) {
  override fun execute(parameters: GetInstagramOutfitParams): Single<Any> {
    return postRepository.getInstagramOutfits(parameters.count, parameters.maxId)
  }
}
