package app.outfit

import com.dorritor.circle.architecture.data.prefs.PreferenceStorage
import com.dorritor.circle.internal.DefaultScheduler
import com.dorritor.circle.architecture.domain.common.UseCase
import io.reactivex.Single

/**
 * Emits the stored value as read at build time. A Single cannot carry null, so no stored value
 * yet is emitted as an empty string.
 */
class PreferenceValueUseCase(private val preferences: PreferenceStorage) : UseCase<Unit, String?>(DefaultScheduler()) {
    override fun buildUseCaseSingle(parameters: Unit?): Single<String?> {
        return loadPreferenceValue(parameters!!)
    }

    fun loadPreferenceValue(param: Unit): Single<String?> {
        return Single.just(preferences.getPreferenceValue() ?: "")
    }
}
