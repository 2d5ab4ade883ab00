package com.dorritor.circle.architecture.domain.usecases.user.profile.info

import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.architecture.data.repositories.user.profile.info.UserProfileRepository
import io.reactivex.Single
import com.dorritor.circle.architecture.domain.common.ComputationScheduler
import wi.MatchItDetailsResult

/**
 * Restores an outfit by its integer id. Of the reply, only the outfit id is kept, wrapped in a
 * MatchItDetailsResult.
 */
class UnDeleteOutfitUseCase(private val userProfileRepository: UserProfileRepository) : SingleUseCase<Int, MatchItDetailsResult>(ComputationScheduler()) {
    override fun execute(parameter: Int): Single<MatchItDetailsResult> {
        return userProfileRepository.unDeleteOutfit(parameter)
            .map {
                MatchItDetailsResult(
                    it.outfitId
                )
            }
    }
}
