/*
 * Builds a query string of gender, recency and optional region filters from stored preferences and
 * the given regions. execute delegates to buildQuery. buildQuery reads the gender set for a guest
 * or for the signed-in user, falls back to the ALL gender when that set is empty, and appends
 * regions only when some are given.
 */
package app.feed.usecase

import app.feed.model.findOutfitGenderByValue
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage as RenleriaPreferences
import com.dorritor.circle.architecture.data.entities.OutfitGender
import com.dorritor.circle.architecture.data.entities.Recency
import com.dorritor.circle.architecture.domain.common.CoroutineUseCase
import com.dorritor.circle.ui.setting.region.RegionType
import java.util.Locale

class BuildFeedQueryUseCase constructor(
  private val preferenceStorage: RenleriaPreferences
) : CoroutineUseCase<List<RegionType>, String>() {

  private fun RegionType.toRegionCode(): CharSequence {
    return this.regionCode()
  }

  override suspend fun execute(parameter: List<RegionType>): String {
    return buildQuery(parameter)
  }

  protected suspend fun buildQuery(regions: List<RegionType>): String {
    val query = StringBuilder()

    // Guests read a fixed preference key, while signed-in users read the key held in
    // filterGenderUserId.
    val genderKey = if (preferenceStorage.isAnonymousUser) "KEY_GUEST_OUTFIT_GENDERS" else preferenceStorage.filterGenderUserId

    // Each stored string must parse as an Int, so a non-numeric entry makes toInt throw
    // NumberFormatException.
    val selectedGenders = preferenceStorage.getStringSet(genderKey)
        .map { findOutfitGenderByValue(it.toInt()).value }
        .let {
          if (it.isEmpty()) {
            listOf(OutfitGender.ALL.traceKey)
          } else {
            it
          }
        }
        .joinToString(separator = ",")

    // This is computed even when regions is empty; it is then an empty string and is not appended.
    val selectedRegions = regions.joinToString(separator = ",", transform = { it.toRegionCode() })
    // Example: two stored genders and regions R1, R2 give "fg=<g1>,<g2>&recency=<DAILY traceKey
    // lowercased>&fr=R1,R2".
    query.append("fg=$selectedGenders&recency=${Recency.DAILY.traceKey.lowercase(Locale.ROOT)}")
    if (regions.isEmpty().not()) {
      query.append("&fr=$selectedRegions")
    }
    return query.toString()
  }
}
