package com.dorritor.circle.architecture.domain.usecases.user.profile.info

import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.architecture.data.repositories.user.profile.info.UserProfileRepository
import io.reactivex.Single
import com.dorritor.circle.architecture.domain.common.ComputationScheduler
import com.dorritor.circle.architecture.ui.user.profile.info.businessmodel.UnDeleteOutfitBusinessModel

/**
 * Restores an outfit by its integer id. Of the reply, only the outfit id is kept, wrapped in a
 * UnDeleteOutfitBusinessModel.
 */
class UnDeleteOutfitUseCase(private val userProfileRepository: UserProfileRepository) : SingleUseCase<Int, UnDeleteOutfitBusinessModel>(ComputationScheduler()) {
    override fun execute(parameter: Int): Single<UnDeleteOutfitBusinessModel> {
        return userProfileRepository.unDeleteOutfit(parameter)
            .map {
                UnDeleteOutfitBusinessModel(
                    it.outfitId
                )
            }
    }
}
