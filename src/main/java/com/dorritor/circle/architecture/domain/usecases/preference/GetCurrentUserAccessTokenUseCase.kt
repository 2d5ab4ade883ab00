/*
 * Exposes the current user's access token from shared preference storage through the coroutine use
 * case interface, taking Unit.
 */
package com.dorritor.circle.architecture.domain.usecases.preference

import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage
import com.dorritor.circle.architecture.domain.common.CoroutineUseCase
import javax.inject.Inject

class GetCurrentUserAccessTokenUseCase @Inject constructor(
    private val preferenceStorage: SharedPreferenceStorage
) : CoroutineUseCase<Unit, String>() {

    override suspend fun execute(parameters: Unit): String {
        // The token property is read again on every execute call rather than kept in this class.
        return preferenceStorage.currentUserToken
    }
}
