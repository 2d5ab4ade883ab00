package app.follow

import com.dorritor.circle.internal.DefaultScheduler
import com.dorritor.circle.architecture.domain.common.UseCase
import com.dorritor.circle.data.source.remote.response.UserIdResponse
import follower.UserIdModel
import io.reactivex.Single
import repository.UserProfileRepository

class GetUserIdUseCase(
    private val userProfileRepository: UserProfileRepository
) : UseCase<UserIdModel, String>(DefaultScheduler()) {

    /**
     * Only idUserApp from the response reaches the model; every other field is dropped.
     */
    override fun execute(parameter: String): Single<UserIdModel> {
        return userProfileRepository.getUserId(parameter).map {
            toUserIdModel(it)
        }
    }

    private fun toUserIdModel(response: UserIdResponse): UserIdModel {
        return UserIdModel(response.idUserApp)
    }
}
