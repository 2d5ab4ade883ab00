/*
 * Stores the chosen outfit genders as a set of their numeric values in string form. It uses the
 * same guest or per-user key that GetOutfitGenders reads.
 */
package app.preference.usecase

import com.dorritor.circle.architecture.data.prefs.PreferenceStorage as RenleriaPreferences
import com.dorritor.circle.architecture.data.entities.OutfitGender
import com.dorritor.circle.architecture.domain.common.CoroutineUseCase

class SaveOutfitGenders(private val preferenceStorage: RenleriaPreferences) :
    CoroutineUseCase<List<OutfitGender>, Unit>() {

    override suspend fun execute(parameter: List<OutfitGender>) {
        val actualKey = if (preferenceStorage.isAnonymousUser) "KEY_GUEST_OUTFIT_GENDERS"
        else preferenceStorage.filterGenderUserId
        // toSet drops duplicates, so [ALL, ALL] saves one entry. An empty list saves an empty set,
        // which GetOutfitGenders reads back as ALL.
        val genderValues = parameter.map { it.value.toString() }.toSet()
        preferenceStorage.saveStringSet(
            actualKey, genderValues
        )
    }
}
