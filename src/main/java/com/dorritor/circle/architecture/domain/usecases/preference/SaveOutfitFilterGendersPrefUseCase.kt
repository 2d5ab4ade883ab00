/*
 * Saves the chosen outfit filter genders as a string set. It uses the same guest-or-user key rule
 * that GetOutfitFilterGendersPrefUseCase reads with.
 */
package com.dorritor.circle.architecture.domain.usecases.preference

import com.dorritor.circle.architecture.data.entities.OutfitGender
import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage
import com.dorritor.circle.architecture.domain.common.CoroutineUseCase
import javax.inject.Inject

class SaveOutfitFilterGendersPrefUseCase @Inject constructor(
    private val preferenceStorage: SharedPreferenceStorage
) : CoroutineUseCase<List<OutfitGender>, Unit>() {

    override suspend fun execute(parameters: List<OutfitGender>) {
        // This key rule must match the getter's exactly, or saved genders will not be found when
        // read.
        val userKey = if (preferenceStorage.isAnonymousUser) {
            "KEY_GUEST_OUTFIT_GENDERS"
        } else {
            preferenceStorage.filterGenderUserId
        }
        // Each value becomes its string, so values 1 and 2 give {"1","2"}, and repeated genders
        // collapse into one entry.
        preferenceStorage.saveStringSet(userKey, parameters.map { it.value.toString() }.toSet())
    }
}
