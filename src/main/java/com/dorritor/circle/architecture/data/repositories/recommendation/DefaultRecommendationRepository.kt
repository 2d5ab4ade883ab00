/*
 * Implements RecommendationRepository by handing region and gender straight to the service. Either
 * may be null, and null is passed through rather than replaced by a default.
 */
package com.dorritor.circle.architecture.data.repositories.recommendation

import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.architecture.data.entities.response.RecommendationResponse
import io.reactivex.Single
import javax.inject.Inject

class DefaultRecommendationRepository @Inject constructor(private val api: RenleRiaService)
    : RecommendationRepository {
    override fun getRecommendationList(region: String?, gender: Int?): Single<RecommendationResponse> {
        return api.getRecommendationList(region, gender)
    }

}
