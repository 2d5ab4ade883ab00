/*
 * Reports the user as logged in exactly when the stored preferences do not mark them as anonymous.
 */
package app.preference.usecase

import com.dorritor.circle.architecture.data.prefs.PreferenceStorage as RenleriaPreferences
import com.dorritor.circle.architecture.domain.common.CoroutineUseCase

class GetLoggedInState(private val preferenceStorage: RenleriaPreferences) : CoroutineUseCase<Unit, Boolean>() {
    override suspend fun execute(parameter: Unit) = !preferenceStorage.isAnonymousUser
}
