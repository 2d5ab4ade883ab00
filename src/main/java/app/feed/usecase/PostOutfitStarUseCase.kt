/*
 * Posts a star for an outfit through the data source. When the response arrives, it writes the
 * requested outfit id into that response so subscribers know which outfit it concerns. The
 * response object is changed in place and returned.
 */
package app.feed.usecase

import app.feed.data.RenleRiaDataSource
import com.dorritor.circle.internal.DefaultScheduler
import com.dorritor.circle.architecture.domain.common.UseCase
import com.dorritor.circle.architecture.data.entities.response.PostOutfitStarResponse
import io.reactivex.Single

class PostOutfitStarUseCase constructor(private val feedRepository: RenleRiaDataSource) :
    UseCase<Int, PostOutfitStarResponse>(
        DefaultScheduler()) {

  override fun execute(parameter: Int): Single<PostOutfitStarResponse> {
    return starOutfit(parameter)
  }

  fun starOutfit(outfitId: Int): Single<PostOutfitStarResponse> {
    return feedRepository.postOutfitStar(outfitId).map<PostOutfitStarResponse> {
      this.withOutfitId(outfitId, it)
    }
  }

  private fun withOutfitId(
    outfitId: Int,
    response: PostOutfitStarResponse
  ): PostOutfitStarResponse {
    // Replaces any outfitId the response already carried with the id that was requested.
    response.outfitId = outfitId
    return response
  }
}
