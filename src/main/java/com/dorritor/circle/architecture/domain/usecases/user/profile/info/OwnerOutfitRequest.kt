/*
 * Paged request for one idUserApp; resultLimit defaults to 50.
 */
package com.dorritor.circle.architecture.domain.usecases.user.profile.info

data class OwnerOutfitRequest(
    val idUserApp: String,
    val page: Int,
    val resultLimit: Int = 50
)
