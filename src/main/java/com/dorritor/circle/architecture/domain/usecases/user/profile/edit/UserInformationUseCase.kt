/*
 * Loads the current user's profile by delegating to UserRepository.getCurrentUserProfile. An
 * AsyncSingleTransformer is handed to the SingleUseCase base class.
 */
package com.dorritor.circle.architecture.domain.usecases.user.profile.edit

import com.dorritor.circle.architecture.data.repositories.user.UserRepository
import com.dorritor.circle.architecture.domain.common.AsyncSingleTransformer
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.data.model.User

import io.reactivex.Single

import javax.inject.Inject

class UserInformationUseCase @Inject constructor(
    val userRepository: UserRepository
) : SingleUseCase<Unit, User>(AsyncSingleTransformer()) {
    /**
     * The Unit parameter carries nothing and only fits the SingleUseCase signature.
     */
    override fun execute(parameter: Unit): Single<User> {
        return userRepository.getCurrentUserProfile()
    }
}
