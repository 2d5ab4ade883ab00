/*
 * Paging inputs for an outfit's star users; limit defaults to 100.
 */
package com.dorritor.circle.architecture.domain.usecases.outfit

data class GetOutfitStarUsersResponseParam(
    val outfitId: Int,
    val page: Int,
    val resultLimit: Int = 100
)
