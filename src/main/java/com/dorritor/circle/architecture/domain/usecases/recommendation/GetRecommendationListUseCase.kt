/*
 * Fetches the recommendation list for a region and gender from the repository and reduces the
 * response to its items, as a single-shot Rx result. A ComputationScheduler is handed to the
 * SingleUseCase base.
 */
package com.dorritor.circle.architecture.domain.usecases.recommendation

import com.dorritor.circle.architecture.data.entities.response.RecommendationItem
import com.dorritor.circle.architecture.data.entities.response.RecommendationResponse
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import io.reactivex.Single
import com.dorritor.circle.architecture.data.repositories.recommendation.RecommendationRepository
import com.dorritor.circle.architecture.domain.common.ComputationScheduler

class GetRecommendationListUseCase constructor(private val recommendationRepository: RecommendationRepository) : SingleUseCase<GetRecommendationListRequestParameter, List<RecommendationItem>>(ComputationScheduler()) {

    /**
     * The map keeps only items from RecommendationResponse. An empty items list passes through as
     * an empty list, not as an error.
     */
    override fun execute(parameters: GetRecommendationListRequestParameter): Single<List<RecommendationItem>> {
        // The region and gender are passed straight through; no defaults are applied here.
        return recommendationRepository.getRecommendationList(parameters.region, parameters.gender).map(RecommendationResponse::items)
    }
}
