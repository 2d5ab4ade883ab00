/*
 * Similar-item page request; limit defaults to 50, so page needs naming.
 */
package com.dorritor.circle.architecture.domain.usecases.outfit

data class OutfitSimilarItemRequest(
    val outfitId: Int,
    val resultLimit: Int = 50,
    val page: Int
)
