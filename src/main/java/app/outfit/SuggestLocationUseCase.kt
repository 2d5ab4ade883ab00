/*
 * Fetches location suggestions for the keyword, coordinates and limit in
 * UploadOutfitSuggestLocationParams by delegating to OutfitRepository, which returns just the list
 * of locations from the service reply.
 */
package app.outfit

import com.dorritor.circle.architecture.data.entities.Location as LocationDetailModel
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import io.reactivex.Single

class SuggestLocationUseCase(
    private val repository: OutfitRepository
) : SingleUseCase<UploadOutfitSuggestLocationParams, List<LocationDetailModel>>() {
    override fun execute(parameter: UploadOutfitSuggestLocationParams): Single<List<LocationDetailModel>> {
        return loadSuggestLocations(parameter)
    }

    fun loadSuggestLocations(parameters: UploadOutfitSuggestLocationParams): Single<List<LocationDetailModel>> {
        return repository.getSuggestLocations(parameters)
    }

    companion object
}
