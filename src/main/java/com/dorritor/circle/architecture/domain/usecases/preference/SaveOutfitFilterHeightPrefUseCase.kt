/*
 * Persists an outfit filter height range by converting it to a string and assigning it to the
 * storage's outfitFilterHeight property.
 */
package com.dorritor.circle.architecture.domain.usecases.preference

import com.dorritor.circle.architecture.data.entities.HeightRange
import com.dorritor.circle.architecture.data.entities.convertHeightRangeToString
import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage
import com.dorritor.circle.architecture.domain.common.CoroutineUseCase
import javax.inject.Inject

class SaveOutfitFilterHeightPrefUseCase @Inject constructor(
    private val preferenceStorage: SharedPreferenceStorage
) : CoroutineUseCase<HeightRange, Unit>() {

    override suspend fun execute(parameters: HeightRange) {
        // The getter parses this string with convertStringToHeightRange, so the two converters
        // must agree on the format.
        preferenceStorage.outfitFilterHeight = convertHeightRangeToString(parameters)
    }
}
