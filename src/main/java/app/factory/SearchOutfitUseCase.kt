/*
 * Runs an outfit search and then marks which returned outfits the current user has starred. The
 * search parameters are normalised and passed to the hashtag search source, and its response goes
 * to the outfit repository for star data. The star flags are then written onto the same outfit
 * objects before that response is emitted. execute and searchOutfits build the same Single.
 */
package app.factory

import com.dorritor.circle.architecture.domain.common.SingleUseCase
import app.extensions.extractUserIdFromJwt
import com.dorritor.circle.architecture.data.entities.GetOutfitStarsResponse as OutfitStarsResponse
import app.hashtag.HashtagSearchSource
import com.dorritor.circle.architecture.data.repositories.outfit.OutfitRepository
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage
import com.dorritor.circle.architecture.domain.usecases.search.outfit.OutfitSearchRequest as OutfitSearchParams
import com.dorritor.circle.data.model.Outfit
import com.dorritor.circle.data.source.remote.response.SearchOutfitResponse
import io.reactivex.Single
import io.reactivex.SingleSource

class SearchOutfitUseCase(
        private val hashtagRepository: HashtagSearchSource,
        private val outfitRepository: OutfitRepository,
        private val preferenceStorage: PreferenceStorage,
) : SingleUseCase<OutfitSearchParams, SearchOutfitResponse>() {

    override fun execute(parameter: OutfitSearchParams): Single<SearchOutfitResponse> = searchOutfits(parameter)

    fun searchOutfits(parameter: OutfitSearchParams) : Single<SearchOutfitResponse> {
        // The user id is read from the stored token when searchOutfits is called, not when the
        // returned Single is subscribed.
        val userId = preferenceStorage.currentUserToken.extractUserIdFromJwt()
        // Removes every space character, so "red dress" is searched as "reddress"; other
        // whitespace such as tabs is kept.
        val keyWordConvert = parameter.keyword.replace(" ", "")
        // A null region or gender list stays null rather than becoming empty.
        val regionCodes = parameter.regions?.map { it.regionCode() }
        val genders = parameter.genders?.map { it.value }

        return hashtagRepository.search(
                keyword = keyWordConvert,
                regions = regionCodes,
                genderIds = genders,
                minHeight = parameter.min,
                maxHeight = parameter.max,
                upColorCode = parameter.upColorCode,
                bottomColorCode = parameter.bottomColorCode,
                sorting = parameter.sorting,
                saveHistory = parameter.saveHistory,
                page = parameter.page,
                resultLimit = parameter.resultLimit
        ).flatMap { fetchOutfitStars(userId, it) }
    }

    private fun fetchOutfitStars(
            userId: Int,
            textSearchOutfitResponse: SearchOutfitResponse
    ): SingleSource<SearchOutfitResponse> {
        // With no outfits, the star request is skipped and the search response is emitted
        // unchanged.
        return if (textSearchOutfitResponse.outfits.isEmpty()) {
            Single.just(textSearchOutfitResponse)
        } else {
            outfitRepository.getOutfitStars(textSearchOutfitResponse.outfits.map(Outfit::idOutFit), userId)
                .flatMap { applyStarFlags(textSearchOutfitResponse, it) }
        }

    }

    private fun applyStarFlags(
            response: SearchOutfitResponse,
            getOutfitStarsReponse: OutfitStarsResponse
    ): SingleSource<SearchOutfitResponse> {
        val outfits = response.outfits

        for (outfit in outfits) {
            // Each flag is set, not just raised: an outfit whose id is absent from the star
            // results is reset to false. The scan is over all results per outfit, so the cost
            // grows with outfits times results.
            outfit.starFlag = getOutfitStarsReponse.results.any { it.idOutfit == outfit.idOutFit }
        }
        return Single.just(response)
    }
}
