/*
 * Fetches the current user's profile from the user repository as a Single of User. The String
 * parameter is accepted but not used, so every call returns the current profile whatever string is
 * passed.
 */
package com.dorritor.circle.architecture.domain.usecases.setting.account

import com.dorritor.circle.architecture.data.repositories.user.UserRepository
import com.dorritor.circle.architecture.domain.common.AsyncSingleTransformer
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.data.model.User
import io.reactivex.Single
import javax.inject.Inject

class SettingAccountUseCase @Inject constructor(private val userRepository: UserRepository) :
    SingleUseCase<String, User>(AsyncSingleTransformer()) {
    override fun execute(parameter: String): Single<User> = userRepository.getCurrentUserProfile()
}
