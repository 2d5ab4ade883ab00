/*
 * Fetches recommended users by unpacking a GetRecommendUserParameter into a single service call.
 */
package com.dorritor.circle.architecture.data.repositories.recommend

import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.architecture.data.entities.response.recommend.RecommendUserResponse
import com.dorritor.circle.architecture.domain.usecases.recommend.GetRecommendUserParameter
import io.reactivex.Single
import javax.inject.Inject

class RecommendRepository @Inject constructor(
        private val api: RenleRiaService
) {
    fun getRecommendUser(parameter: GetRecommendUserParameter): Single<RecommendUserResponse> {
        // The call is positional, in the order country, gender, recency, limit, page, so any new
        // field must match the service's order.
        return api.getRecommendUser(parameter.country, parameter.gender, parameter.recency, parameter.limit, parameter.page)
    }
}
