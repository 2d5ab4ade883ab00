/*
 * Reduces the star-users response to its users list: getOutfitStarUsers reuses
 * GetOutfitStarsUseCase.getOutfitStars for the API call and only maps the result, while execute
 * casts its parameter to OutfitStarUsersRequest.
 */
package app.di.factory2

import com.dorritor.circle.architecture.domain.common.UseCase

import io.reactivex.Single

class GetOutfitStarUsersUseCase(private val getOutfitStarUsersResponseUseCase: GetOutfitStarsUseCase) : UseCase<Any?, Single<List<*>>>() {
    fun getOutfitStarUsers(parameter: OutfitStarUsersRequest): Single<List<*>> {
        return getOutfitStarUsersResponseUseCase.getOutfitStars(parameter).map { it.users }
    }

    override fun execute(parameter: Any?): Single<List<*>> {
        return getOutfitStarUsers(parameter as OutfitStarUsersRequest)
    }
}
