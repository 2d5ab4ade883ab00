package app.di.factory2

import com.dorritor.circle.architecture.data.entities.GetColorPaletteResponse
import com.dorritor.circle.architecture.data.repositories.outfit.OutfitRepository
import com.dorritor.circle.architecture.domain.common.SingleUseCase

import io.reactivex.Single

/**
 * UseCase responsible for retrieving outfit tags data from api and map to businessModel which is used by UI
 */
class GetOutfitTagsUseCase constructor(private val outfitRepository: OutfitRepository) : SingleUseCase<Unit, List<*>>() {

    /**
     * The parameter is unused. Only the tags list of the color palette response is emitted.
     */
    fun getOutfitTags(parameter: Unit): Single<List<*>> {
        return outfitRepository.getColorPalette().map { colorPalette: GetColorPaletteResponse ->
            colorPalette.colors
        }
    }

    override fun execute(parameter: Unit): Single<List<*>> {
        return getOutfitTags(parameter)
    }
}
