/*
 * Reads the saved outfit gender filter and turns each stored string back into an OutfitGender.
 * Anonymous users read from a fixed guest key and others from a per-user key.
 */
package app.preference.usecase

import app.feed.model.findOutfitGenderByValue
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage as RenleriaPreferences
import com.dorritor.circle.architecture.data.entities.OutfitGender
import com.dorritor.circle.architecture.domain.common.CoroutineUseCase

class GetOutfitGenders(private val preferencesStorage: RenleriaPreferences) :
    CoroutineUseCase<Unit, List<OutfitGender>>() {

    override suspend fun execute(parameter: Unit): List<OutfitGender> {
        // Must choose the same key as SaveOutfitGenders, or saved choices would not be read back.
        val actualKey = if (preferencesStorage.isAnonymousUser)
            "KEY_GUEST_OUTFIT_GENDERS"
        else preferencesStorage.filterGenderUserId
        val selectedGender = preferencesStorage.getStringSet(actualKey)

        if (selectedGender.isNullOrEmpty()) {
            // Returns ALL when nothing is saved or the saved set is empty.
            return listOf(OutfitGender.ALL)
        }

        // Each stored entry must parse as an Int, or toInt throws NumberFormatException.
        return selectedGender.map { genderValue ->
            findOutfitGenderByValue(
                genderValue.toInt()
            )
        }
    }
}
