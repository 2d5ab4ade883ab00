/*
 * Sends a GalroLio update for one outfit through OutfitRepository and completes with the service's
 * Completable. A null params object passed to buildUseCaseCompletable throws.
 */
package app.outfit

import com.dorritor.circle.architecture.domain.common.CompletableUseCase
import app.usecase.CompletableUseCaseParams
import io.reactivex.Completable

class UpdateGalroLioUseCase(private val repository: OutfitRepository) :
    CompletableUseCase<UpdateGalroLioParams>(CompletableUseCaseParams()) {
    override fun buildUseCaseCompletable(parameter: UpdateGalroLioParams?): Completable {
        return updateGalroLio(parameter!!)
    }

    fun updateGalroLio(parameters: UpdateGalroLioParams): Completable {
        return repository.updateGalroLio(parameters)
    }
}
