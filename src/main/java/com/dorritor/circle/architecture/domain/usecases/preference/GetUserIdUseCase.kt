/*
 * Returns the stored user id from shared preference storage as a coroutine use case taking Unit.
 */
package com.dorritor.circle.architecture.domain.usecases.preference

import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage
import com.dorritor.circle.architecture.domain.common.CoroutineUseCase
import javax.inject.Inject

class GetUserIdUseCase @Inject constructor(
    private val preferenceStorage: SharedPreferenceStorage
) : CoroutineUseCase<Unit, String>() {

    override suspend fun execute(parameters: Unit): String {
        // getUserId is a property on the storage and is read once per execute call.
        return preferenceStorage.getUserId
    }
}
