/*
 * Paging request for similar outfits; all three values are required because none has a default.
 */
package com.dorritor.circle.architecture.domain.usecases.explore.item

data class ItemDetailSimilarParams(
    val id: Int,
    val resultLimit: Int,
    val page: Int
)
