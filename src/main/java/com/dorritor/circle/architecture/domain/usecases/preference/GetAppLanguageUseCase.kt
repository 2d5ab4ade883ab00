/*
 * Reads the stored app language code as a coroutine use case with no input.
 */
package com.dorritor.circle.architecture.domain.usecases.preference

import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage
import com.dorritor.circle.architecture.domain.common.CoroutineUseCase
import javax.inject.Inject

class GetAppLanguageUseCase @Inject constructor(
    private val preferenceStorage: SharedPreferenceStorage
) : CoroutineUseCase<Unit, String>() {

    override suspend fun execute(parameters: Unit): String {
        // The stored code may be null, and the elvis operator turns that into an empty string so
        // the non-null String result holds.
        return preferenceStorage.getAppLanguageCode ?: ""
    }
}
