/*
 * Stores the preference flag. The write happens as soon as setPreferenceFlag is called, before
 * anyone subscribes. The returned Completable is already complete, so disposing it cannot undo the
 * write.
 */
package app.outfit

import com.dorritor.circle.architecture.data.prefs.PreferenceStorage
import com.dorritor.circle.architecture.domain.common.CompletableUseCase
import app.usecase.CompletableUseCaseParams
import io.reactivex.Completable

class SetPreferenceFlagUseCase(private val preferences: PreferenceStorage) :
    CompletableUseCase<Boolean>(CompletableUseCaseParams()) {

    override fun buildUseCaseCompletable(parameters: Boolean?): Completable = setPreferenceFlag(parameters!!)

    fun setPreferenceFlag(param: Boolean): Completable {
        preferences.setPreferenceFlag(param)
        return Completable.complete()
    }
}
