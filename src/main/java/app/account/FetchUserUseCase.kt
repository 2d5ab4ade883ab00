/*
 * Loads a user's profiles by numeric id, turning the id into the string that UserProfileApi
 * expects.
 */
package app.account

import com.dorritor.circle.architecture.domain.common.UseCase
import app.user.UserProfileApi
import io.reactivex.Single

class FetchUserUseCase(private val userRepository: UserProfileApi) :
    UseCase<Any?, Single<*>>() {
    override fun execute(parameter: Any?): Single<*> {
        // The parameter must be a non-null Number; anything else throws before any request is
        // built.
        return fetchUser((parameter as Number).toInt())
    }

    fun fetchUser(userId: Int): Single<*> {
        return userRepository.getUserProfiles(userId.toString())
    }
}
