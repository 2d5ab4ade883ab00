/*
 * Ignores its Unit parameter and returns the current-user profile Single from UserProfileApi, with
 * a DefaultScheduler passed to the UseCase base.
 */
package profile.image

import app.user.UserProfileApi
import io.reactivex.Single
import com.dorritor.circle.internal.DefaultScheduler
import com.dorritor.circle.architecture.domain.common.UseCase

class UserProfileLoader(private val userRepository: UserProfileApi) :
    UseCase<Unit, UserProfileModel>(DefaultScheduler()) {
    override fun execute(parameter: Unit) = fetchUser(parameter)
    fun fetchUser(parameter: Unit): Single<UserProfileModel> =
        userRepository.getCurrentUserProfile()
}
