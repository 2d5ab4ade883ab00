/*
 * Contract for fetching a recommendation list, optionally narrowed by region and gender, as a
 * Single.
 */
package com.dorritor.circle.architecture.data.repositories.recommendation

import com.dorritor.circle.architecture.data.entities.response.RecommendationResponse
import io.reactivex.Single

interface RecommendationRepository {
    fun getRecommendationList(region: String?, gender: Int?): Single<RecommendationResponse>
}
