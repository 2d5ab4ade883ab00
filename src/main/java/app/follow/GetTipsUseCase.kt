/*
 * Fetches tips by passing a NavigationService value as the request to the repository and returning
 * its Single list of Comment unchanged, on a DefaultScheduler given to the base class.
 */
package app.follow

import repository.UserProfileRepository
import com.dorritor.circle.internal.DefaultScheduler
import com.dorritor.circle.architecture.domain.common.UseCase
import io.reactivex.Single

/**
 * Get Tips
 */
class GetTipsUseCase(
    private val userProfileRepository: UserProfileRepository
) : UseCase<List<Comment>, NavigationService>(DefaultScheduler()) {

    override fun realExecute(parameter: NavigationService): Single<List<Comment>> {
        return userProfileRepository.getTips(parameter)
    }
}
