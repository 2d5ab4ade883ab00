/*
 * Returns the stored preference value from PreferenceStorage; it takes no input, so the parameter
 * type is Unit.
 */
package app.notification.usecase

import a7.BooleanLiveMapper
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage

class PreferenceValueUseCase(
    private val preferenceStorage: PreferenceStorage
) : BooleanLiveMapper<Unit, String>() {

    override fun execute(parameters: Unit): String =
        preferenceStorage.getPreferenceValue()
}
