package app.outfit

import domain.DefaultScheduler
import domain.UseCase
import io.reactivex.Single

/**
 * Takes no input and returns the repository's Instagram info.
 */
class GetPostUseCase(private val postRepository: OutfitRepository) :
    UseCase<Unit, Any>(DefaultScheduler()) {
  override fun execute(parameters: Unit): Single<Any> {
    return postRepository.getInstagramInfo()
  }
}
