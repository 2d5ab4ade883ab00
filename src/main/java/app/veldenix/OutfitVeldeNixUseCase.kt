/*
 * Runs an outfit search. createSingle delegates to searchOutfit, which unpacks a
 * GetOutFitVeldeNixRequest into its outfit body and style gender and passes them to the
 * repository's getOutfitVeldeNix. The Single from the repository is returned as it is.
 */
package app.veldenix

import io.reactivex.Single
import repository.StyleHintRepository
import com.dorritor.circle.internal.DefaultScheduler
import com.dorritor.circle.architecture.domain.common.UseCase

class OutfitVeldeNixUseCase(
    private val veldeNixRepository: StyleHintRepository
) : UseCase<GetOutFitVeldeNixRequest, OutfitSearchResultResponse>(DefaultScheduler()) {

    override fun createSingle(parameter: GetOutFitVeldeNixRequest): Single<OutfitSearchResultResponse> {
        return searchOutfit(parameter)
    }

    fun searchOutfit(parameters: GetOutFitVeldeNixRequest): Single<OutfitSearchResultResponse> {
        // styleGender may be null and is passed on without a default.
        return veldeNixRepository.getOutfitVeldeNix(parameters.outfit, parameters.styleGender)
    }
}
