package app.usecase

import com.dorritor.circle.architecture.data.prefs.PreferenceStorage
import io.reactivex.Single
import com.dorritor.circle.internal.DefaultScheduler
import com.dorritor.circle.architecture.domain.common.UseCase

/**
 * Determines whether the current registered user is an anonymous user or not.
 */
class GetIsCurrentAnonymousUserUseCase(
    private val preferenceStorage: PreferenceStorage
) : UseCase<Boolean, Unit>(DefaultScheduler()) {

    override fun buildUseCaseSingle(parameter: Unit): Single<Boolean> {
        // Single.just reads the preference when the Single is built, not on subscription, so a
        // later subscription emits the earlier value.
        return Single.just(preferenceStorage.isAnonymousUser())
    }
}
