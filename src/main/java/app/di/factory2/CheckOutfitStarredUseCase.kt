/*
 * Answers whether the current user has starred one outfit: the user id is read from the stored
 * JWT, the stars API is queried for that outfit and that user only, and any returned result means
 * starred.
 */
package app.di.factory2

import app.extensions.extractUserIdFromJwt
import app.outfit.api.OutfitApiClient
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage
import com.dorritor.circle.architecture.domain.common.UseCase

import io.reactivex.Single

/**
 * UseCase to check if an outfit is already starred by the current user
 */
class CheckOutfitStarredUseCase internal constructor(private val outfitRepository: OutfitApiClient,
                                     private val preferenceStorage: PreferenceStorage) : UseCase<Any?, Single<Boolean>>() {

    fun checkStarred(outfitId: Int): Single<Boolean> {
        val userId = preferenceStorage.currentUserToken.extractUserIdFromJwt()
        // An empty results list yields false; the flatMap to Single.just here behaves as a plain
        // map.
        return outfitRepository.getOutfitStars(
            idOutfit = listOf(outfitId),
            idUserApp = userId
        ).flatMap { getOutfitStarsResponse ->
            Single.just(getOutfitStarsResponse.results.isNotEmpty())
        }
    }

    override fun execute(parameter: Any?): Single<Boolean> {
        return checkStarred(parameter as Int)
    }
}
