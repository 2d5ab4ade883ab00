package app.di.factory2

import app.outfit.api.OutfitApiClient
import com.dorritor.circle.architecture.domain.common.UseCase

import com.dorritor.circle.architecture.data.entities.GetS2SCategoriesResponse

import io.reactivex.Single

/**
 * UseCase responsible for retrieving outfit categories data from api and map to businessModel which is used by UI
 */
class GetOutfitCategoriesUseCase internal constructor(private val outfitRepository: OutfitApiClient) : UseCase<Any?, Single<List<*>>>() {

    /**
     * The parameter is unused and exists so execute can pass Unit. Only the categories list of the
     * response is emitted.
     */
    fun getOutfitCategories(parameter: Unit): Single<List<*>> {
        return outfitRepository.getS2SCategories().map { response: GetS2SCategoriesResponse ->
            response.items
        }
    }

    /**
     * execute must be given Unit, otherwise the cast throws.
     */
    override fun execute(parameter: Any?): Single<List<*>> {
        return getOutfitCategories(parameter as Unit)
    }
}
