/*
 * Fetches the users who starred an outfit by unpacking an OutfitStarUsersRequest into the API
 * client's getOutfitStarUsers call, with no mapping of the response.
 */
package app.di.factory2

import app.outfit.api.OutfitApiClient
import com.dorritor.circle.architecture.domain.common.UseCase
import com.dorritor.circle.architecture.data.entities.response.OutfitStarUsersResponse

import io.reactivex.Single

/**
 * UseCase responsible for getting outfit star users data from api
 */

class GetOutfitStarsUseCase internal constructor(private val outfitRepository: OutfitApiClient) : UseCase<Any?, Single<OutfitStarUsersResponse>>() {

    fun getOutfitStars(parameter: OutfitStarUsersRequest): Single<OutfitStarUsersResponse> {
            // Arguments are positional, in the order outfitId, page, resultLimit; swapping them
            // here changes what the client receives.
            return outfitRepository.getOutfitStarUsers(
                parameter.outfitId,
                parameter.page,
                parameter.resultLimit
            )
    }

    override fun execute(parameter: Any?): Single<OutfitStarUsersResponse> {
        return getOutfitStars(parameter as OutfitStarUsersRequest)
    }
}
