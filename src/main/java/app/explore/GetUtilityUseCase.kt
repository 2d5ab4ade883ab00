package app.explore

import app.repository.explore.ExploreRepository
import app.usecase.DefaultScheduler
import app.usecase.UseCase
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
