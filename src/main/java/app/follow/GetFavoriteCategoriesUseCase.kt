package app.follow

import repository.UserProfileRepository
import usecase.DefaultScheduler
import usecase.UseCase
import io.reactivex.Single

/**
 * Get Favorite categories
 */
class GetFavoriteCategoriesUseCase(
    private val userProfileRepository: UserProfileRepository
) : UseCase<FavoriteCategoriesRepositoryObject, FavoriteCategoriesRequest>(DefaultScheduler()) {

    /**
     * Straight pass-through to the repository; any filtering or defaults for categories come from
     * the request object itself.
     */
    override fun realExecute(parameter: FavoriteCategoriesRequest): Single<FavoriteCategoriesRepositoryObject> {
        return userProfileRepository.getFavoriteCategories(parameter)
    }
}
