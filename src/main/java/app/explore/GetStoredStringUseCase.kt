/*
 * Returns the user id held in preference storage through the BooleanLiveMapper base and ignores
 * its Unit parameter.
 */
package app.explore

import com.dorritor.circle.architecture.data.prefs.PreferenceStorage
import app.usecase.BooleanLiveMapper

internal class GetStoredStringUseCase(
    private val preferenceStorage: PreferenceStorage
) : BooleanLiveMapper<Unit, String>() {
    override fun execute(parameter: Unit): String = preferenceStorage.userId
}
