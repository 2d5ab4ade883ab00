/*
 * Stores a Boolean through setPreferenceValue. Like the flag setter, it writes eagerly when called
 * and returns an already-completed Completable, and a null argument throws instead of completing
 * with an error.
 */
package app.outfit

import com.dorritor.circle.architecture.data.prefs.PreferenceStorage
import com.dorritor.circle.architecture.domain.common.CompletableUseCase
import app.usecase.CompletableUseCaseParams
import io.reactivex.Completable

class SetPreferenceValueUseCase(private val preferences: PreferenceStorage) :
    CompletableUseCase<Boolean>(CompletableUseCaseParams()) {

    override fun buildUseCaseCompletable(parameters: Boolean?): Completable = setPreferenceValue(parameters!!)

    fun setPreferenceValue(param: Boolean): Completable {
        preferences.setPreferenceValue(param)
        return Completable.complete()
    }
}
