package app.di.factory2

import app.outfit.api.OutfitApiClient
import com.dorritor.circle.architecture.domain.common.UseCase

import app.feed.model.OutfitCategoriesResponse

import io.reactivex.Single

/**
 * UseCase responsible for retrieving outfit categories data from api and map to businessModel which is used by UI
 */
class GetOutfitCategoriesUseCase constructor(private val outfitRepository: OutfitApiClient) : UseCase() {

    /**
     * The parameter is unused and exists so execute can pass Unit. Only the categories list of the
     * response is emitted.
     */
    fun getOutfitCategories(parameter: Unit): Single<List<*>> {
        return outfitRepository.getS2SCategories().map { response: OutfitCategoriesResponse ->
            response.categories
        }
    }

    /**
     * execute must be given Unit, otherwise the cast throws.
     */
    override fun execute(parameter: Any?): Single<List<*>> {
        return getOutfitCategories(parameter as Unit)
    }
}
