/*
 * Fetches pick-up items for the user's current app region, filtered by the stored gender
 * preference. Genders are read the same way as for explore outfits: the key depends on guest or
 * signed-in state, entries are parsed as integers, and a stored ALL becomes an empty list meaning
 * no filter.
 */
package app.explore

import app.preference.UserPreferences
import app.region4.RegionUtils
import app.repository.explore.ExploreRepository
import com.dorritor.circle.internal.DefaultScheduler
import com.dorritor.circle.architecture.domain.common.UseCase
import com.dorritor.circle.architecture.data.entities.OutfitGender
import io.reactivex.Single

internal class GetPickUpItemsUseCase2(
    private val exploreRepository: ExploreRepository,
    private val preferenceStorage: UserPreferences
) : UseCase<Unit>(DefaultScheduler()) {

    override fun buildUseCaseSingle(parameters: Unit): Single<*> {
        val genderKey = if (preferenceStorage.isAnonymousUser) {
            "KEY_GUEST_OUTFIT_GENDERS"
        } else {
            preferenceStorage.getFilterGenderUserId2()
        }
        val storedGenders = preferenceStorage.getStringSet2(genderKey).map { it.toInt() }
        // ALL means no gender filter
        val userGenders = if (storedGenders.contains(OutfitGender.ALL.value)) emptyList() else storedGenders
        // The stored region code is mapped to a region, and that region's value is sent to the
        // repository.
        val region = RegionUtils.findRegionByCode(preferenceStorage.currentAppRegion2)
        return exploreRepository.getPickUpItems(region.value, userGenders)
    }
}
