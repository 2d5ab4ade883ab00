/*
 * Turns match-it outfits into outfit card models by combining two lookups with Single.zip: the
 * owners' profiles and the star records for those outfits for the current user. Ids are collected
 * in input order, and the user ids are joined into one comma-separated string. Once both calls
 * succeed, each result is indexed by id and one card is built per input outfit. If either call
 * fails, the zipped Single fails.
 */
package com.dorritor.circle.architecture.domain.usecases.item

import com.dorritor.circle.architecture.data.entities.GetOutfitStarsResponse
import com.dorritor.circle.architecture.data.entities.GetUsersProfileResponse
import com.dorritor.circle.architecture.data.entities.MatchItOutfit
import com.dorritor.circle.architecture.data.entities.OutfitStarsEntity
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage
import com.dorritor.circle.architecture.data.repositories.outfit.OutfitRepository
import com.dorritor.circle.architecture.data.repositories.user.UserRepository
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardModel
import com.dorritor.circle.data.model.User
import com.dorritor.circle.extension.getUserIdFromToken
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import javax.inject.Inject

class MatchItOutfit2OutfitModelUseCase @Inject constructor(
		private val userRepository: UserRepository,
	    private val outfitRepository: OutfitRepository,
        private val preferenceStorage: PreferenceStorage
) : SingleUseCase<List<MatchItOutfit>, List<OutfitCardModel>>() {
	override fun execute(parameter: List<MatchItOutfit>): Single<List<OutfitCardModel>> {
		// Duplicates are kept. Outfits owned by users 7, 7 and 9 produce the string "7,7,9".
		val outfitIds = mutableListOf<Int>()
		val userIds = mutableListOf<Int>()
        for (matchItOutfit in parameter) {
            outfitIds.add(matchItOutfit.outfitId)
			userIds.add(matchItOutfit.idUserApp)
        }
		val userIdsString = userIds.joinToString(",")
        val userId = preferenceStorage.currentUserToken.getUserIdFromToken()
		return Single.zip<GetUsersProfileResponse, GetOutfitStarsResponse, List<OutfitCardModel>>(
			userRepository.getUserProfiles(userIdsString),
			outfitRepository.getOutfitStars(outfitIds, userId),
			BiFunction { profiles, stars ->
				val percentageList = mutableListOf<OutfitCardModel>()
				// associateBy keeps the last element for a repeated key, so a duplicated profile
				// id resolves to the later entry.
				val userMap: Map<Int, User> = profiles.results.associateBy { it.id }
				val outfitStarsMap: Map<Int, OutfitStarsEntity> = stars.results.associateBy { it.idOutfit }
				// Looping over the input rather than the responses yields one card per outfit in
				// input order, even when a profile or star row is missing.
				for (matchItOutfit in parameter) {
					val user = userMap[matchItOutfit.idUserApp]
					val outfitStar = outfitStarsMap[matchItOutfit.outfitId]
					// A missing profile leaves nickname null; isStared is true only when stars
					// returned a row for this outfit.
					percentageList.add(OutfitCardModel(
						imageUrl = matchItOutfit.imageUrl,
						nickname = user?.nickname,
						caption = matchItOutfit.caption,
						commentCount = matchItOutfit.commentCount,
						starCount = matchItOutfit.StarCount,
						isStared = outfitStar != null,
						outfitId = matchItOutfit.outfitId
					))
                }
				percentageList
            }
		)
	}
}
