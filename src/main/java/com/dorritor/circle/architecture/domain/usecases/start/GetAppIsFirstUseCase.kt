/*
 * Reads the isAppFirst flag from PreferenceStorage synchronously and returns it as a Boolean.
 * PutAppIsFirstUseCase writes the same property.
 */
package com.dorritor.circle.architecture.domain.usecases.start

import com.dorritor.circle.architecture.data.prefs.PreferenceStorage
import com.dorritor.circle.architecture.domain.common.UseCase

import javax.inject.Inject

class GetAppIsFirstUseCase @Inject constructor(
    private val preferenceStorage: PreferenceStorage
) : UseCase<Unit, Boolean>() {

    override fun execute(parameter: Unit): Boolean {
        return preferenceStorage.isAppFirst
    }
}
