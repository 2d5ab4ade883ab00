package app.outfit

import com.dorritor.circle.internal.DefaultScheduler
import com.dorritor.circle.architecture.domain.common.UseCase
import io.reactivex.Single

/**
 * Returns location suggestions. Parameters are required even though every field has a default.
 */
class SuggestLocationUseCase(
    private val repository: OutfitRepository
) : UseCase<UploadOutfitSuggestLocationParams, List<LocationDetailModel>>(DefaultScheduler()) {
    override fun buildUseCaseSingle(parameters: UploadOutfitSuggestLocationParams?): Single<List<LocationDetailModel>> {
        return loadSuggestLocations(parameters!!)
    }

    fun loadSuggestLocations(parameters: UploadOutfitSuggestLocationParams): Single<List<LocationDetailModel>> {
        return repository.getSuggestLocations(parameters)
    }

    /**
     * Empty companion object, used only as a place for extensions.
     */
    companion object
}
