/*
 * Fetches Instagram info from OutfitRepository on a DefaultScheduler and takes no input.
 */
package app.outfit

import com.dorritor.circle.internal.DefaultScheduler
import com.dorritor.circle.architecture.domain.common.UseCase
import io.reactivex.Single

class GetPostUseCase(private val postRepository: OutfitRepository) :
    UseCase<Unit, Any>(DefaultScheduler()) {
  override fun execute(parameters: Unit): Single<Any> {
    return postRepository.getInstagramInfo()
  }
}
