package app.di.factory2

import app.outfit.api.OutfitApiClient
import com.dorritor.circle.architecture.domain.common.UseCase

import io.reactivex.Single

/**
 * UseCase passing the given outfit id to the outfit repository
 */
class GetOutfitUseCase internal constructor(private val outfitRepository: OutfitApiClient) :
    UseCase<Any?, Single<*>>() {

    /**
     * Emits, untyped, whatever the repository's getGalroLio call returns for this id.
     */
    fun getOutfit(outfitId: Int): Single<*> {
        return outfitRepository.getGalroLio(outfitId)
    }

    /**
     * The parameter must be an Int, otherwise the cast throws.
     */
    override fun execute(parameter: Any?): Single<*> {
        return getOutfit(parameter as Int)
    }
}
