/*
 * Fetches recommendation items for a region and gender through the repository and emits only the
 * item list.
 */
package recommendation

import io.reactivex.Single
import com.dorritor.circle.architecture.data.repositories.recommendation.RecommendationRepository
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.architecture.data.entities.response.RecommendationItem

class RecommendationListUseCase(
    private val recommendationRepository: RecommendationRepository)
        : SingleUseCase<RecommendationRequestParameter, List<RecommendationItem>>() {

    override fun execute(
        parameters: RecommendationRequestParameter
    ): Single<List<RecommendationItem>> {

        // Nullable region and gender pass through unchanged.
        return recommendationRepository
                .getRecommendationList(
                        region = parameters.region,
                        gender = parameters.gender
                )
                .map {
                    // Other response fields are dropped; errors from the repository propagate as
                    // the Single's error.
                    it.items
                }
    }
}
