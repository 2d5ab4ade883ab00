package app.usecase

import com.dorritor.circle.architecture.data.prefs.PreferenceStorage
import usecase.BooleanLiveMapper

/**
 * A mapper that wraps [PreferenceStorage] to get application's stored language.
 */
class AccessTokenProvider(
    private val preferenceStorage: PreferenceStorage
) : BooleanLiveMapper() {

    override fun execute(parameter: Unit): String? {
        // Returns the stored app language code, which may be null.
        return preferenceStorage.findAppLanguageCode()
    }
}
