package app.usecase

import com.dorritor.circle.architecture.data.prefs.PreferenceStorage
import app.user.UserProfileApi
import io.reactivex.Single
import com.dorritor.circle.internal.DefaultScheduler
import com.dorritor.circle.architecture.domain.common.UseCase

/**
 * A use case that sends the given locale together with the stored device token
 * through the [UserProfileApi].
 */
class UpdateUserLocaleUseCase(
    private val userRepository: UserProfileApi,
    private val preferenceStorage: PreferenceStorage
) : UseCase<Unit, String>(DefaultScheduler()) {

    override fun buildUseCaseSingle(parameter: String): Single<Unit> {
        // The locale parameter goes first, and the device token is read when the Single is built
        // rather than when it is subscribed.
        return userRepository.pushDeviceToken(parameter, preferenceStorage.getDeviceToken())
    }
}
