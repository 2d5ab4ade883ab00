package app.di.factory2

import app.outfit.api.OutfitApiClient
import com.dorritor.circle.architecture.data.entities.response.PostOutfitStarResponse
import com.dorritor.circle.architecture.domain.common.FlowUseCase

import io.reactivex.Single

/**
 * UseCase responsible for posting an outfit star to api and setting the outfit id on the response
 */
class PostOutfitStarFlowUseCase internal constructor(private val outfitRepository: OutfitApiClient) : FlowUseCase<Any?, PostOutfitStarResponse>() {
    protected fun postOutfitStar(outfitId: Int): Single<PostOutfitStarResponse> {
        // The response is changed in place so its outfitId is the requested id, whatever the
        // server sent back.
        return outfitRepository.postOutfitStar(outfitId).map { response ->
            response.apply { outfitId.also { this.outfitId = it } }
        }
    }

    /**
     * The parameter must be an Int outfit id, otherwise the cast throws.
     */
    override fun execute(parameter: Any?): Single<PostOutfitStarResponse> {
        return postOutfitStar(parameter as Int)
    }
}
