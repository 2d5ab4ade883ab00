package app.di.factory2

import app.outfit.api.OutfitApiClient
import com.dorritor.circle.architecture.data.entities.response.PostOutfitStarResponse
import com.dorritor.circle.architecture.domain.common.FlowUseCase

import io.reactivex.Single

/**
 * UseCase responsible for removing an outfit star through api and setting the outfit id on the response
 */
class PostOutfitFlowUseCase internal constructor(private val outfitRepository: OutfitApiClient) : FlowUseCase<Any?, PostOutfitStarResponse>() {
    protected fun postOutfit(outfitId: Int): Single<PostOutfitStarResponse> {
        // Calls deleteOutfitStar and stamps the requested id on the response, as the star-posting
        // use cases do.
        return outfitRepository.deleteOutfitStar(outfitId).map {
            it.apply { outfitId.also { this.outfitId = it } }
        }
    }

    /**
     * The parameter must be an Int outfit id, otherwise the cast throws.
     */
    override fun execute(parameter: Any?): Single<PostOutfitStarResponse> {
        return postOutfit(parameter as Int)
    }
}
