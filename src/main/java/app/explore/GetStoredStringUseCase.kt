package app.explore

import app.preference.PreferenceStorage
import app.usecase.BooleanLiveMapper

/**
 * Takes no input and maps the stored preference value through BooleanLiveMapper.
 */
internal class GetStoredStringUseCase(
    private val preferenceStorage: PreferenceStorage
) : BooleanLiveMapper<Unit, String>() {
    override fun readStoredValue(parameter: Unit) = preferenceStorage.getStoredValue()
}
