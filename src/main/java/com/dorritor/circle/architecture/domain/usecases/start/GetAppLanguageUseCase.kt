/*
 * Returns the stored language code from PreferenceStorage inside a suspend execute.
 * getAppLanguageCode is a read-write property, and PutAppLanguageUseCase assigns that same one.
 */
package com.dorritor.circle.architecture.domain.usecases.start

import com.dorritor.circle.architecture.data.prefs.PreferenceStorage
import com.dorritor.circle.architecture.domain.common.CoroutineUseCase

import javax.inject.Inject

class GetAppLanguageUseCase @Inject constructor(
    private val preferenceStorage: PreferenceStorage
) : CoroutineUseCase<Unit, String>() {

    override suspend fun execute(parameters: Unit): String {
        return preferenceStorage.getAppLanguageCode
    }
}
