/*
 * Fetches a user's favorite tips by forwarding GetFavoriteTipsParams to the repository and
 * returning its Single untouched. The UseCase base class is given a fresh DefaultScheduler.
 */
package app.follow

import repository.UserProfileRepository
import com.dorritor.circle.internal.DefaultScheduler
import com.dorritor.circle.architecture.domain.common.UseCase
import io.reactivex.Single

/**
 * Get Favorite Tips
 */
class GetFavoriteTipsUseCase(
    private val userProfileRepository: UserProfileRepository
) : UseCase<FavoriteTipsRepositoryObject, GetFavoriteTipsParams>(DefaultScheduler()) {

    override fun realExecute(parameter: GetFavoriteTipsParams): Single<FavoriteTipsRepositoryObject> {
        return userProfileRepository.getFavoriteTips(parameter)
    }
}
