/*
 * Fetches one page of a user's tips by passing GetOwnerTipsParams to the repository's
 * fetchOwnerTips. Its Single is returned unchanged, and the base UseCase is given a
 * DefaultScheduler.
 */
package app.follow

import com.dorritor.circle.internal.DefaultScheduler
import com.dorritor.circle.architecture.domain.common.UseCase
import io.reactivex.Single
import repository.UserProfileRepository

class GetOwnerTipsUseCase(
    private val userProfileRepository: UserProfileRepository
) : UseCase<OwnerTipsListResponse, GetOwnerTipsParams>(DefaultScheduler()) {
    override fun execute(parameter: GetOwnerTipsParams): Single<OwnerTipsListResponse> = userProfileRepository.fetchOwnerTips(parameter)
}
