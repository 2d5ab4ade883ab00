/*
 * Resolves a string key to a user's app id and keeps only idUserApp, wrapped in a
 * UserIdBusinessModel.
 */
package com.dorritor.circle.architecture.domain.usecases.user.profile.info

import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.architecture.data.repositories.user.profile.info.UserProfileRepository
import io.reactivex.Single
import com.dorritor.circle.architecture.domain.common.ComputationScheduler
import com.dorritor.circle.architecture.ui.user.profile.info.businessmodel.UserIdBusinessModel

class GetUserIDUseCase(private val userProfileRepository: UserProfileRepository) : SingleUseCase<String, UserIdBusinessModel>(ComputationScheduler()) {
    override fun execute(parameter: String): Single<UserIdBusinessModel> {
        // map runs only on success, so any error from getUserId reaches the subscriber unchanged.
        return userProfileRepository.getUserId(parameter).map {
            UserIdBusinessModel(it.idUserApp)
        }
    }
}
