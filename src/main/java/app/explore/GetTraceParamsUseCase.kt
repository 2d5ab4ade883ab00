/*
 * Builds a query-style trace string from the stored gender filter, the outfit recency setting and
 * the given regions. The string always starts with fg and recency, and fr is appended only when
 * regions are passed.
 */
package app.explore

import app.feed.model.RecencySource
import app.feed.model.findOutfitGenderByValue
import app.preference.UserPreferences
import com.dorritor.circle.architecture.data.entities.OutfitGender
import com.dorritor.circle.architecture.domain.common.CoroutineUseCase
import com.dorritor.circle.ui.setting.region.RegionType

internal class GetTraceParamsUseCase(
    private val preferenceStorage: UserPreferences
) : CoroutineUseCase<List<RegionType>, String>() {

    override suspend fun execute(params: List<RegionType>): String = buildString {
        val genderKey = if (preferenceStorage.isAnonymousUser) {
            "KEY_GUEST_OUTFIT_GENDERS"
        } else {
            preferenceStorage.getFilterGenderUserId2()
        }
        // Unlike the other use cases, ALL is kept here as its value, and an empty set is replaced
        // by the ALL trace key.
        val userGenders = preferenceStorage.getStringSet2(genderKey)
            .map { findOutfitGenderByValue(it.toInt()).value }.ifEmpty { listOf(OutfitGender.ALL.traceKey) }.joinToString(",")
        val userRegions = params.joinToString(",") { it.regionCode() }
        val recency = RecencySource.fromValue(preferenceStorage.getOutfitFilterRecency()).traceKey

        append("fg=$userGenders&recency=$recency")

        if (params.isNotEmpty()) {
            append("&fr=$userRegions")
        }
    }
}
