package app.di.factory

import com.dorritor.circle.architecture.data.entities.response.PostOutfitStarResponse
import com.dorritor.circle.architecture.domain.common.FlowUseCase
import app.itemdetail.ItemDetailApi
import io.reactivex.Single

/**
 * The use case to count up the stars of an item and tag the response with the item id
 */

class StarOutfitUseCase(
  private val outfitRepository: ItemDetailApi
) : FlowUseCase() {

  /**
   * Accepts any Number and truncates it with toInt, so 5L or 5.0 both star item 5.
   */
  override fun execute(parameter: Any) = starCountUp((parameter as Number).toInt())

  protected fun starCountUp(itemId: Int): Single<PostOutfitStarResponse> {
    // Each response is tagged with the requested item id so a subscriber can tell which item the
    // result belongs to.
    return outfitRepository.itemDetailStarCountUp(itemId).map { withIdPfItem(itemId, it) }
  }

  private fun withIdPfItem(
    itemId: Int,
    result: PostOutfitStarResponse
  ): PostOutfitStarResponse {
    // Changes the response object in place and returns that same instance.
    result.idPfItem = itemId
    return result
  }

}
