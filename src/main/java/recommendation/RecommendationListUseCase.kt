package recommendation

import io.reactivex.Single
import com.dorritor.circle.architecture.data.repositories.recommendation.RecommendationRepository
import com.dorritor.circle.internal.DefaultScheduler
import com.dorritor.circle.architecture.domain.common.UseCase

/**
 * Runs on DefaultScheduler and passes region and gender through unchanged, including nulls.
 */
class RecommendationListUseCase(
    private val recommendationRepository: RecommendationRepository)
        : UseCase<RecommendationRequestParameter, List<*>>(
            DefaultScheduler()) {

    override fun fetchRecommendations(
        parameters: RecommendationRequestParameter
    ): Single<List<*>> {

        return recommendationRepository
                .getRecommendations(
                        region = parameters.region,
                        gender = parameters.gender
                )
                .map {
                    // Only the items list of the response is emitted; the rest is dropped.
                    it.items
                }
    }
}
