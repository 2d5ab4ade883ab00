/*
 * Clears the isFirstOpenVeldeNix preference with a synchronous write.
 * GetIsFirstOpenVeldeNixUseCase reads that preference.
 */
package com.dorritor.circle.architecture.domain.usecases.veldenix

import com.dorritor.circle.architecture.data.prefs.PreferenceStorage
import com.dorritor.circle.architecture.domain.common.UseCase
import javax.inject.Inject

class SaveIsFirstOpenVeldeNixUseCase @Inject constructor(
    private val preferenceStorage: PreferenceStorage
) : UseCase<Unit, Unit>() {

    override fun execute(parameter: Unit) {
        // This use case only ever writes false; nothing here sets the flag back to true.
        preferenceStorage.isFirstOpenVeldeNix = false
    }
}
