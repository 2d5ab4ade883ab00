package app.closet.model

import app.closet.api.OutfitRestoreApi
import io.reactivex.Single
import com.dorritor.circle.internal.DefaultScheduler
import com.dorritor.circle.architecture.domain.common.UseCase

/**
 * Despite the name, fetchById calls undeleteOutfit on the given id.
 */
class SearchByIdUseCase(
  private val searchRepository: OutfitRestoreApi
) : UseCase<Int, Any>(DefaultScheduler()) {

  override fun execute(parameter: Int): Single<Any> {
    return fetchById(parameter)
  }
  fun fetchById(parameter: Int): Single<Any> {
    return searchRepository.undeleteOutfit(parameter)
  }
}
