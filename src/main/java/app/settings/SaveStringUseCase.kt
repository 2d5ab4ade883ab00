/*
 * Passes the given string, possibly null, straight to PreferenceStorage.saveString, and the use
 * case yields Unit.
 */
package app.settings

import com.dorritor.circle.architecture.data.prefs.PreferenceStorage
import com.dorritor.circle.architecture.domain.common.CoroutineUseCase

class SaveStringUseCase(private val preferenceStorage: PreferenceStorage) : CoroutineUseCase<Unit, String>() {
    override suspend fun load(parameter: String?) {
        preferenceStorage.saveString(parameter)
    }
}
