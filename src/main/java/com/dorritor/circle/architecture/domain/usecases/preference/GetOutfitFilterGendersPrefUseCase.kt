/*
 * Loads the outfit filter genders saved under a guest key or a per-user key and converts the
 * stored string set into OutfitGender values. It must choose keys the same way as
 * SaveOutfitFilterGendersPrefUseCase.
 */
package com.dorritor.circle.architecture.domain.usecases.preference

import com.dorritor.circle.architecture.data.entities.OutfitGender
import com.dorritor.circle.architecture.data.entities.findOutfitGenderByValue
import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage
import com.dorritor.circle.architecture.domain.common.CoroutineUseCase
import javax.inject.Inject

class GetOutfitFilterGendersPrefUseCase @Inject constructor(
    private val preferencesStorage: SharedPreferenceStorage
) : CoroutineUseCase<Unit, List<OutfitGender>>() {

    override suspend fun execute(parameters: Unit): List<OutfitGender> {
        // Anonymous users share one fixed guest key, and signed-in users are keyed by
        // filterGenderUserId.
        val userKey = if (preferencesStorage.isAnonymousUser) {
            "KEY_GUEST_OUTFIT_GENDERS"
        } else {
            preferencesStorage.filterGenderUserId
        }
        val forYouGenders = preferencesStorage.getStringSet(userKey)
        // A missing or empty set yields a single ALL entry, so the result is never an empty list.
        return if (forYouGenders.isNullOrEmpty()) {
            listOf(OutfitGender.ALL)
        } else {
            forYouGenders.map {
                // Each stored string goes through toInt, so {"1","2"} becomes
                // findOutfitGenderByValue(1) and (2), and a non-numeric entry throws
                // NumberFormatException.
                findOutfitGenderByValue(it.toInt())
            }
        }
    }
}
