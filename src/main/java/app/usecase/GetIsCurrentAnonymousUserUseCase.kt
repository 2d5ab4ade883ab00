package app.usecase

import com.dorritor.circle.architecture.data.prefs.PreferenceStorage
import io.reactivex.Single
import com.dorritor.circle.architecture.domain.common.SingleUseCase

/**
 * Determines whether the current registered user is an anonymous user or not.
 */
class GetIsCurrentAnonymousUserUseCase(
    private val preferenceStorage: PreferenceStorage
) : SingleUseCase<Unit, Boolean>() {

    override fun execute(parameter: Unit): Single<Boolean> {
        // Single.just reads the preference when the Single is built, not on subscription, so a
        // later subscription emits the earlier value.
        return Single.just(preferenceStorage.isAnonymousUser)
    }
}
