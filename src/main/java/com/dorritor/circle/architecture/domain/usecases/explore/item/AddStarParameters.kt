/*
 * Holds the outfit id and position that PostOutfitStarCountUpUseCase copies onto its star
 * response.
 */
package com.dorritor.circle.architecture.domain.usecases.explore.item

data class AddStarParameters(
    val id: Int,
    val position: Int
)
