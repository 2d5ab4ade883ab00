/*
 * Records in shared preferences that the information badge has been shown by setting
 * showedInformationBadge to true. Calling it again writes the same value, so repeated calls leave
 * the same state.
 */
package com.dorritor.circle.architecture.domain.usecases.setting.account

import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage
import com.dorritor.circle.architecture.domain.common.CoroutineUseCase
import javax.inject.Inject

class SaveShowedInformationBadgePrefUseCase @Inject constructor(
    private val preferenceStorage: SharedPreferenceStorage,
) : CoroutineUseCase<Unit, Unit>() {
    override suspend fun execute(parameters: Unit) {
        preferenceStorage.showedInformationBadge = true
    }
}
