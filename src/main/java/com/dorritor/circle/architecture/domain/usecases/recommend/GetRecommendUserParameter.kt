/*
 * Holds the filter and paging values passed unchanged to the repository's recommend-user call.
 */
package com.dorritor.circle.architecture.domain.usecases.recommend

data class GetRecommendUserParameter(
    val country: List<String>? = null,
    val gender: Int? = null,
    val recency: Int = 0,
    val limit: Int = 50,
    val page: Int = 1,
)
