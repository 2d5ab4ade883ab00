/*
 * Fetches the current user's profile as a Single from UserProfileApi. Both execute and getUserInfo
 * return the repository's Single directly.
 */
package app.user.usecase

import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.data.model.User
import app.user.UserProfileApi
import io.reactivex.Single

class GetUserInfoUseCase (
    private val userRepository: UserProfileApi
) : SingleUseCase<String, User>(){
    /**
     * The string is not used to pick the profile.
     */
    override fun execute(parameter: String): Single<User> {
        return getUserInfo(parameter)
    }

    fun getUserInfo(parameter: String): Single<User> {
        return userRepository.getCurrentUserProfile()
    }
}
