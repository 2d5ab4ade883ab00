/*
 * Reports whether a user is signed in by negating the storage's anonymous-user flag.
 */
package com.dorritor.circle.architecture.domain.usecases.preference

import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage
import com.dorritor.circle.architecture.domain.common.CoroutineUseCase
import javax.inject.Inject

class IsUserLoginUseCase @Inject constructor(
    private val preferenceStorage: SharedPreferenceStorage
) : CoroutineUseCase<Unit, Boolean>() {

    override suspend fun execute(parameters: Unit): Boolean {
        // Login state comes from isAnonymousUser alone, and neither the token nor the user id is
        // checked.
        return !preferenceStorage.isAnonymousUser
    }
}
