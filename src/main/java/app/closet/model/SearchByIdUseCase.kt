/*
 * Passes an integer id through fetchById to OutfitRestoreApi.undeleteOutfit, so executing this use
 * case asks for that outfit to be restored and emits the OutfitDeleteResponse it returns.
 */
package app.closet.model

import app.closet.api.OutfitRestoreApi
import io.reactivex.Single
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.data.source.remote.response.OutfitDeleteResponse

class SearchByIdUseCase(
  private val searchRepository: OutfitRestoreApi
) : SingleUseCase<Int, OutfitDeleteResponse>() {

  override fun execute(parameter: Int): Single<OutfitDeleteResponse> {
    return fetchById(parameter)
  }
  fun fetchById(parameter: Int): Single<OutfitDeleteResponse> {
    return searchRepository.undeleteOutfit(parameter)
  }
}
