/*
 * Saves the given language code into PreferenceStorage.getAppLanguageCode from a suspend execute,
 * and GetAppLanguageUseCase reads that property. The string is stored exactly as passed, with no
 * check.
 */
package com.dorritor.circle.architecture.domain.usecases.start

import com.dorritor.circle.architecture.data.prefs.PreferenceStorage
import com.dorritor.circle.architecture.domain.common.CoroutineUseCase

import javax.inject.Inject

class PutAppLanguageUseCase @Inject constructor(
    private val preferenceStorage: PreferenceStorage
) : CoroutineUseCase<String, Unit>() {

    override suspend fun execute(parameters: String) {
        preferenceStorage.getAppLanguageCode = parameters
    }
}
