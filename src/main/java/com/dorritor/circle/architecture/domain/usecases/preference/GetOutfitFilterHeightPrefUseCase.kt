/*
 * Reads the outfit filter height preference, which is stored as a string, and turns it into a
 * HeightRange. SaveOutfitFilterHeightPrefUseCase writes that string with
 * convertHeightRangeToString.
 */
package com.dorritor.circle.architecture.domain.usecases.preference

import com.dorritor.circle.architecture.data.entities.HeightRange
import com.dorritor.circle.architecture.data.entities.convertStringToHeightRange
import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage
import com.dorritor.circle.architecture.domain.common.CoroutineUseCase
import javax.inject.Inject

class GetOutfitFilterHeightPrefUseCase @Inject constructor(
    private val preferenceStorage: SharedPreferenceStorage
) : CoroutineUseCase<Unit, HeightRange>() {

    override suspend fun execute(parameters: Unit): HeightRange {
        // How an empty or malformed stored string is handled depends entirely on
        // convertStringToHeightRange.
        return convertStringToHeightRange(preferenceStorage.outfitFilterHeight)
    }
}
