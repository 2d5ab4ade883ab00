/*
 * Answers whether the current user has starred a given outfit, by asking the repository for that
 * user's stars on a one-element outfit list and checking whether any result came back.
 */
package com.dorritor.circle.architecture.domain.usecases.outfit

import com.dorritor.circle.architecture.domain.common.SingleUseCase
import app.extensions.extractUserIdFromJwt
import com.dorritor.circle.architecture.data.repositories.outfit.OutfitRepository
import io.reactivex.Single
import com.dorritor.circle.architecture.domain.common.ComputationScheduler
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage

class GetStarFlagUseCase constructor(
    private val outfitRepository: OutfitRepository,
    private val preferenceStorage: PreferenceStorage
) : SingleUseCase<Int, Boolean>(ComputationScheduler()) {


    override fun execute(outfitId: Int): Single<Boolean> {
        val userId = preferenceStorage.currentUserToken.extractUserIdFromJwt()
        return outfitRepository.getOutfitStars(listOf(outfitId), userId).flatMap {
            // Any result at all means starred; zero results mean false.
            Single.just(it.results.isNotEmpty())
        }
    }
}
