/*
 * Stores a boolean through PreferenceStorage.storeEnabledFlag when run through the
 * BooleanLiveMapper base class.
 */
package app.settings

import app.usecase.BooleanLiveMapper
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage

class SetEnabledFlagUseCase(private val preferenceStorage: PreferenceStorage) : BooleanLiveMapper<Boolean>() {
    override fun run(parameter: Boolean) {
        preferenceStorage.storeEnabledFlag(parameter)
    }
}
