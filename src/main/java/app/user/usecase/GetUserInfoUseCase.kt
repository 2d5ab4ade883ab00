package app.user.usecase

import com.dorritor.circle.internal.DefaultScheduler
import com.dorritor.circle.architecture.domain.common.UseCase
import app.user.UserProfileApi
import io.reactivex.Single

class GetUserInfoUseCase (
    private val userRepository: UserProfileApi
) : UseCase<Any,String>(DefaultScheduler()){
    /**
     * A null parameter throws; otherwise the string is not used to pick the profile.
     */
    override fun run(parameters: String?): Single<Any> {
        return getUserInfo(parameters!!)
    }

    fun getUserInfo(parameter: String): Single<Any> {
        return userRepository.getCurrentUserProfile()
    }
}
