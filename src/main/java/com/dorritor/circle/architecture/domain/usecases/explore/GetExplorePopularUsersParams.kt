/*
 * Paging for the popular-users request: 50 users per page by default, starting at page 1.
 */
package com.dorritor.circle.architecture.domain.usecases.explore

data class GetExplorePopularUsersParams(
    val limit: Int = 50,
    val page: Int = 1
)
