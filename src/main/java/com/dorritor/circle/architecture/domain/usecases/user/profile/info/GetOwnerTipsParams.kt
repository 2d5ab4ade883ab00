/*
 * Paged tips query for one user; category defaults 1, limit 50.
 */
package com.dorritor.circle.architecture.domain.usecases.user.profile.info

data class GetOwnerTipsParams(
    val userId: String,
    val category: Int = 1,
    val page: Int,
    val resultLimit : Int = 50
)
