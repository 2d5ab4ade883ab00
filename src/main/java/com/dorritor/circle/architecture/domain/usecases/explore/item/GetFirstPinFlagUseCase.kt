/*
 * Reads the first-pin flag from preference storage synchronously on every execute call;
 * PutFirstPinFlagUseCase writes the same property.
 */
package com.dorritor.circle.architecture.domain.usecases.explore.item

import com.dorritor.circle.architecture.data.prefs.PreferenceStorage
import com.dorritor.circle.architecture.domain.common.UseCase

import javax.inject.Inject

class GetFirstPinFlagUseCase @Inject constructor(
    private val preferenceStorage: PreferenceStorage
) : UseCase<Unit, Boolean>() {

    override fun execute(parameter: Unit) = preferenceStorage.isFirstPinFlag
}
