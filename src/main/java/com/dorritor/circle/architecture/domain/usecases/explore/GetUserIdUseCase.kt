/*
 * Returns the user id held in preference storage, taking no parameter and making no repository
 * call.
 */
package com.dorritor.circle.architecture.domain.usecases.explore

import com.dorritor.circle.architecture.data.prefs.PreferenceStorage
import com.dorritor.circle.architecture.domain.common.UseCase
import javax.inject.Inject

class GetUserIdUseCase @Inject constructor(private val preferenceStorage: PreferenceStorage) :
    UseCase<Unit, String>() {

    override fun execute(parameter: Unit) = preferenceStorage.getUserId

}
