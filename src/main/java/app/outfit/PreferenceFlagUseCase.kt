package app.outfit

import app.preference.PreferenceStorage
import app.usecase.DefaultScheduler
import app.usecase.UseCase
import io.reactivex.Single

/**
 * The flag is read when the Single is built, not on subscribe, so each call takes a fresh
 * snapshot.
 */
class PreferenceFlagUseCase(private val preferences: PreferenceStorage) : UseCase<Unit, Boolean>(DefaultScheduler()) {
    override fun buildUseCaseSingle(parameters: Unit?): Single<Boolean> {
        return loadPreferenceFlag(parameters!!)
    }

    fun loadPreferenceFlag(param: Unit): Single<Boolean> {
        return Single.just(preferences.getPreferenceFlag())
    }
}
