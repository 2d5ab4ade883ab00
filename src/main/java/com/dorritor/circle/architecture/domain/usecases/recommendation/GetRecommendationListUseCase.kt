package com.dorritor.circle.architecture.domain.usecases.recommendation

import com.dorritor.circle.architecture.data.entities.response.RecommendationItem
import com.dorritor.circle.architecture.data.entities.response.RecommendationResponse
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import io.reactivex.Single
import params.RecommendationParameters
import com.dorritor.circle.architecture.data.repositories.recommendation.RecommendationRepository
import com.dorritor.circle.architecture.domain.common.ComputationScheduler

/**
 * Returns only the items of one page, dropping the rest of the response.
 */
class GetRecommendationListUseCase constructor(private val recommendationRepository: RecommendationRepository) : SingleUseCase<RecommendationParameters, List<RecommendationItem>>(ComputationScheduler()) {

    override fun execute(parameters: RecommendationParameters): Single<List<RecommendationItem>> {
        // The page id and limit are passed straight through; no bounds or defaults are applied
        // here.
        return recommendationRepository.getRecommendationList(parameters.pageId, parameters.limit).map(RecommendationResponse::items)
    }
}
