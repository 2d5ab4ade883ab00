/*
 * Loads the color palette from the outfit repository and exposes only its list of colors.
 */
package com.dorritor.circle.architecture.domain.usecases.outfit

import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.architecture.data.repositories.outfit.OutfitRepository
import io.reactivex.Single
import com.dorritor.circle.architecture.data.entities.Color as MatchItItemEntity

/**
 * No ComputationScheduler is handed to SingleUseCase here, unlike the announcement, OOTD, GalroLio
 * and similar-item use cases.
 */
class GetColorPaletteUseCase(private val outfitRepository: OutfitRepository) :
    SingleUseCase<Unit, List<MatchItItemEntity>>() {

    override fun execute(parameter: Unit): Single<List<MatchItItemEntity>> {
        return outfitRepository.getColorPalette().map {
            it.colors
        }
    }
}
