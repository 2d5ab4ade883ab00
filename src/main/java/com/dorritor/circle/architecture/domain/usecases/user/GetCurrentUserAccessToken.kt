/*
 * Reads the current user's token from preference storage on every call and returns it
 * synchronously, taking Unit because it needs no input.
 */
package com.dorritor.circle.architecture.domain.usecases.user

import com.dorritor.circle.architecture.data.prefs.PreferenceStorage
import com.dorritor.circle.architecture.domain.common.UseCase

import javax.inject.Inject

import kotlin.Unit

class GetCurrentUserAccessToken @Inject constructor(
    private val preferenceStorage: PreferenceStorage
) : UseCase<Unit, String>() {
    override fun execute(parameter: Unit): String {
        return preferenceStorage.currentUserToken
    }
}
