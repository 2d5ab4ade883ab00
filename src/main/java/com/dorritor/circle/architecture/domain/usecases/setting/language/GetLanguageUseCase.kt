/*
 * Reads the language value from SharedPreferenceStorage's getLanguage property and returns it as
 * the String result of a coroutine use case that needs no input.
 */
package com.dorritor.circle.architecture.domain.usecases.setting.language

import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage
import com.dorritor.circle.architecture.domain.common.CoroutineUseCase
import javax.inject.Inject

class GetLanguageUseCase @Inject constructor(private val preferenceStorage: SharedPreferenceStorage) :
    CoroutineUseCase<Unit, String>() {
    override suspend fun execute(parameters: Unit): String {
        return preferenceStorage.getLanguage
    }

}
