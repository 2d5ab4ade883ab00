/*
 * Returns the user id held in preference storage, and the Unit parameter carries nothing. The
 * result is nullable, so callers must handle a missing id.
 */
package com.dorritor.circle.architecture.domain.usecases.explore.item

import com.dorritor.circle.architecture.data.prefs.PreferenceStorage
import com.dorritor.circle.architecture.domain.common.UseCase

import javax.inject.Inject

class GetUserIdUseCase @Inject constructor(
    private val preferenceStorage: PreferenceStorage
) : UseCase<Unit, String?>() {

    override fun execute(parameter: Unit): String? = preferenceStorage.userId
}
