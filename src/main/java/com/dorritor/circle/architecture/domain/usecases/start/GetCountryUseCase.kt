/*
 * Returns currentAppRegion from PreferenceStorage synchronously as a String. PutAppRegionUseCase
 * writes this same property, but from a suspend execute.
 */
package com.dorritor.circle.architecture.domain.usecases.start

import com.dorritor.circle.architecture.data.prefs.PreferenceStorage
import com.dorritor.circle.architecture.domain.common.UseCase

import javax.inject.Inject

class GetCountryUseCase @Inject constructor(
    private val preferenceStorage: PreferenceStorage
) : UseCase<Unit, String>() {

    override fun execute(parameter: Unit): String {
        return preferenceStorage.currentAppRegion
    }
}
