package app.di.factory2

import app.outfit.api.OutfitApiClient
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.architecture.data.entities.response.PostOutfitStarResponse

import io.reactivex.Single

/**
 * UseCase responsible for posting an outfit star to api and setting the outfit id on the response
 */
class PostOutfitStarUseCase internal constructor(private val outfitRepository: OutfitApiClient) : SingleUseCase<Any?, PostOutfitStarResponse>() {

    fun postOutfitStar(outfitId: Int): Single<PostOutfitStarResponse> {
        // The response object is changed in place so its outfitId is the requested id, whatever
        // the server sent back.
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
