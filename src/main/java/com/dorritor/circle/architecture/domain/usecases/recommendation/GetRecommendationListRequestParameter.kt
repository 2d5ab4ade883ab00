/*
 * Region and gender inputs for a recommendation list request, both nullable.
 */
package com.dorritor.circle.architecture.domain.usecases.recommendation

data class GetRecommendationListRequestParameter(
    val region: String?,
    val gender: Int?
)
