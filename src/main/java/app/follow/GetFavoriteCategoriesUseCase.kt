/*
 * Fetches a user's favorite categories: realExecute hands the FavoriteCategoriesRequest straight
 * to the repository and returns its Single unchanged, with no mapping. Each instance passes a new
 * DefaultScheduler to the UseCase base class.
 */
package app.follow

import repository.UserProfileRepository
import com.dorritor.circle.internal.DefaultScheduler
import com.dorritor.circle.architecture.domain.common.UseCase
import io.reactivex.Single

/**
 * Get Favorite categories
 */
class GetFavoriteCategoriesUseCase(
    private val userProfileRepository: UserProfileRepository
) : UseCase<FavoriteCategoriesRepositoryObject, FavoriteCategoriesRequest>(DefaultScheduler()) {

    override fun realExecute(parameter: FavoriteCategoriesRequest): Single<FavoriteCategoriesRepositoryObject> {
        return userProfileRepository.getFavoriteCategories(parameter)
    }
}
