/*
 * Paging input for GetPopularUsersUseCase, which defaults to 50 users and page 1.
 */
package com.dorritor.circle.architecture.domain.usecases.user.popular

data class GetPopularUsersParams(
    val limit : Int = 50,
    val page : Int = 1
)
