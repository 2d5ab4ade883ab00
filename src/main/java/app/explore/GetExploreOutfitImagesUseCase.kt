/*
 * Turns explore request parameters and stored user preferences into one outfit explore call. The
 * gender filter comes from a preference set whose key depends on whether the user is anonymous,
 * and a stored ALL turns it into an empty list. Height bounds at their sentinel values become
 * null. The repository's Single is returned unchanged, with the ranking fixed to daily_ranking.
 */
package app.explore

import logging.Logger
import app.outfit.api.OutfitApiClient
import app.preference.UserPreferences
import com.dorritor.circle.internal.DefaultScheduler
import com.dorritor.circle.architecture.domain.common.UseCase
import com.dorritor.circle.architecture.data.entities.OutfitGender
import io.reactivex.Single

class GetExploreOutfitImagesUseCase(
    private val preferenceStorage: UserPreferences,
    private val outfitRepository: OutfitApiClient
) : UseCase<ExploreOutfitImagesParams>(DefaultScheduler()) {
    override fun buildUseCaseSingle(parameter: ExploreOutfitImagesParams): Single<*> {
        // Guests read a fixed key, while signed-in users read the key that the preferences object
        // returns.
        val genderKey = if (preferenceStorage.isAnonymousUser) {
            "KEY_GUEST_OUTFIT_GENDERS"
        } else {
            preferenceStorage.getFilterGenderUserId2()
        }
        // Each stored entry must parse as an integer, or toInt throws before any call is made.
        val storedGenders = preferenceStorage.getStringSet2(genderKey).map { it.toInt() }
        // ALL means no gender filter
        val userGenders = if (storedGenders.contains(OutfitGender.ALL.value)) emptyList() else storedGenders
        val heightRange = parameter.heightRange
        // -1 and 999 stand for an open lower and upper bound
        val minHeight = if (heightRange == null || heightRange.min == -1) null else heightRange.min
        val maxHeight = if (heightRange == null || heightRange.max == 999) null else heightRange.max
        Logger.log("foryou api real call start time:%s", System.currentTimeMillis().toString())
        return outfitRepository.getOutfitExplore(
            userGenders,
            preferenceStorage.getOutfitFilterRecency(),
            parameter.locationCountry,
            minHeight,
            maxHeight,
            "daily_ranking",
            parameter.limit,
            parameter.page,
            parameter.topColorCode,
            parameter.bottomColorCode,
            parameter.brandIds
        )
    }
}
