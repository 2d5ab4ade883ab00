/*
 * Stores the given Boolean in PreferenceStorage.isAppFirst and returns Unit. GetAppIsFirstUseCase
 * reads the same property back synchronously.
 */
package com.dorritor.circle.architecture.domain.usecases.start

import com.dorritor.circle.architecture.data.prefs.PreferenceStorage
import com.dorritor.circle.architecture.domain.common.UseCase

import javax.inject.Inject

class PutAppIsFirstUseCase @Inject constructor(
    private val preferenceStorage: PreferenceStorage
) : UseCase<Boolean, Unit>() {

    override fun execute(parameter: Boolean) {
        preferenceStorage.isAppFirst = parameter
    }
}
