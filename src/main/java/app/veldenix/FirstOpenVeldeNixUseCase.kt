package app.veldenix

import io.reactivex.Single
import app.preference.PreferenceStorage
import usecase.DefaultScheduler
import usecase.UseCase

/**
 * Emits the stored first-open flag for visual search once, reading it when the Single is built
 * rather than when it is subscribed.
 */
class FirstOpenVeldeNixUseCase(
    private val preferenceStorage: PreferenceStorage
) : UseCase<Unit, Boolean>(DefaultScheduler()) {

    override fun createSingle(parameter: Unit): Single<Boolean> {
        return checkFirstOpenVeldeNix(parameter)
    }

    fun checkFirstOpenVeldeNix(parameter: Unit): Single<Boolean> {
        return Single.just(preferenceStorage.isFirstOpenVeldeNix)
    }
}
