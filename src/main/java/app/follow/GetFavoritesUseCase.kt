/*
 * Fetches a user's favorites: the FavoritesRequest goes straight to the repository, and its Single
 * is returned without mapping. A new DefaultScheduler is passed to the UseCase base class.
 */
package app.follow

import repository.UserProfileRepository
import com.dorritor.circle.internal.DefaultScheduler
import com.dorritor.circle.architecture.domain.common.UseCase
import io.reactivex.Single

/**
 * Get Favorites
 */
class GetFavoritesUseCase(
    private val userProfileRepository: UserProfileRepository
) : UseCase<FavoritesRepositoryObject, FavoritesRequest>(DefaultScheduler()) {

    override fun realExecute(parameter: FavoritesRequest): Single<FavoritesRepositoryObject> {
        return userProfileRepository.getFavorites(parameter)
    }
}
