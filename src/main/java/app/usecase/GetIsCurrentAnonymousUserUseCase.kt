package app.usecase

import app.preference.PreferenceStorage
import io.reactivex.Single
import usecase.DefaultScheduler
import usecase.UseCase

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
