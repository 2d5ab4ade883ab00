/*
 * Paged request keyed by idUserApp; resultLimit defaults to 50.
 */
package com.dorritor.circle.architecture.domain.usecases.user.profile.info

data class UserFavoriteRequest(
    val idUserApp: String,
    val page: Int,
    val resultLimit: Int = 50
)
