/*
 * Runs a hashtag search on a computation scheduler and marks each returned outfit with whether the
 * current user has starred it. The search response comes first. Only if it holds outfits is a
 * second request made for stars on those outfit ids. The same response object, with its flags set
 * in place, is then emitted.
 */
package com.dorritor.circle.architecture.domain.usecases.search.hashtag

import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.data.source.remote.response.SearchOutfitResponse
import util.PreferenceUtils
import outfit.OutfitRepository
import io.reactivex.Single
import hashtag.HashtagRepository
import com.dorritor.circle.architecture.domain.common.ComputationScheduler
import query.HashtagSearchParameters
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage

class HashtagSearchUseCase(
    private val hashtagRepository: HashtagRepository,
    private val outfitRepository: OutfitRepository,
    private val preferenceStorage: PreferenceStorage
) : SingleUseCase<HashtagSearchParameters, SearchOutfitResponse>(ComputationScheduler()) {

    override fun execute(parameter: HashtagSearchParameters): Single<SearchOutfitResponse> {
        // Holds the current user's id from stored preferences, which is passed to the star lookup
        // as the user.
        val myTagIds: Int = PreferenceUtils.getUserId(preferenceStorage.currentUser)
        // Spaces are stripped from the hashtag, so "summer look" is searched as "summerlook".
        // Regions and genders become their codes and values, and stay null when not given.
        return hashtagRepository.searchHashtag(
            parameter.hashtag.replace(" ", ""),
            parameter.regions?.map { it.regionCode() },
            parameter.genders?.map { it.value },
            parameter.minHeight,
            parameter.maxHeight,
            parameter.ages,
            parameter.categories,
            parameter.sortType,
            parameter.page,
            parameter.limit,
            parameter.lastId
        ).flatMap<SearchOutfitResponse> { textSearchOutfitResponse ->
            when {
                // An empty page skips the star request and is emitted unchanged.
                textSearchOutfitResponse.outfits.isEmpty() -> Single.just(textSearchOutfitResponse)
                else -> outfitRepository.getOutfitStars(
                    textSearchOutfitResponse.outfits.map { it.idOutFit },
                    myTagIds
                ).flatMap<SearchOutfitResponse> { getOutfitStarsResponse ->
                    // An outfit is starred when its id appears in the returned star list
                    textSearchOutfitResponse.outfits.forEach { item ->
                        item.setStarFlag(getOutfitStarsResponse.stars.any { it.outfitId == item.idOutFit })
                    }
                    Single.just(textSearchOutfitResponse)
                }
            }
        }
    }
}
