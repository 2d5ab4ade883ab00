package app.explore

import app.repository.explore.ExploreRepository
import com.dorritor.circle.internal.DefaultScheduler
import com.dorritor.circle.architecture.domain.common.UseCase
import io.reactivex.Single

/**
 * Use case with no input that returns the single from fetchUtility on the repository unchanged.
 */
class GetUtilityUseCase(
    private val utilityRepository: ExploreRepository
) : UseCase<Unit>(DefaultScheduler()) {
    override fun buildUseCaseSingle(parameters: Unit): Single<*> {
        return utilityRepository.fetchUtility()
    }
}
