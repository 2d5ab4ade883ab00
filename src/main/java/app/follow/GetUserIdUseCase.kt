/*
 * Looks up a user's idUserApp through the repository from a String parameter and wraps it in a
 * UserIdModel. execute issues the request, and toUserIdModel maps each emitted response.
 */
package app.follow

import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.data.source.remote.response.UserIdResponse
import follower.UserIdModel
import io.reactivex.Single
import com.dorritor.circle.architecture.data.repositories.user.profile.info.UserProfileRepository

class GetUserIdUseCase(
    private val userProfileRepository: UserProfileRepository
) : SingleUseCase<String, UserIdModel>() {

    override fun execute(parameter: String): Single<UserIdModel> {
        return userProfileRepository.getUserId(parameter).map {
            toUserIdModel(it)
        }
    }

    /**
     * Copies only idUserApp from the response into the model.
     */
    private fun toUserIdModel(response: UserIdResponse): UserIdModel {
        return UserIdModel(response.idUserApp)
    }
}
