/*
 * Emits the stored preference flag. Single.just reads the flag when the Single is built, so a
 * change made after that but before subscription is not seen.
 */
package app.outfit

import com.dorritor.circle.architecture.data.prefs.PreferenceStorage
import com.dorritor.circle.internal.DefaultScheduler
import com.dorritor.circle.architecture.domain.common.UseCase
import io.reactivex.Single

class PreferenceFlagUseCase(private val preferences: PreferenceStorage) : UseCase<Unit, Boolean>(DefaultScheduler()) {
    override fun buildUseCaseSingle(parameters: Unit?): Single<Boolean> {
        return loadPreferenceFlag(parameters!!)
    }

    fun loadPreferenceFlag(param: Unit): Single<Boolean> {
        return Single.just(preferences.getPreferenceFlag())
    }
}
