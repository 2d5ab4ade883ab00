/*
 * Input for GetFavoriteTipsUseCase. Since page follows defaulted category, callers keeping that
 * default pass page by name.
 */
package com.dorritor.circle.architecture.domain.usecases.user.profile.info

data class GetFavoriteTipsParams(
    val userId: String,
    val category: Int = 1,
    val page: Int,
    val resultLimit: Int = 50
)
