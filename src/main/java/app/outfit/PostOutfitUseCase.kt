/*
 * Posts a new outfit body through OutfitRepository and completes when the service's Completable
 * does. A null body passed to buildUseCaseCompletable throws immediately rather than signalling an
 * error.
 */
package app.outfit

import com.dorritor.circle.architecture.domain.common.CompletableUseCase
import app.usecase.CompletableUseCaseParams
import com.dorritor.circle.data.source.remote.request.UpdateOutfitBody
import io.reactivex.Completable

class PostOutfitUseCase(private val repository: OutfitRepository) :
    CompletableUseCase<UpdateOutfitBody>(CompletableUseCaseParams()) {
    override fun buildUseCaseCompletable(parameter: UpdateOutfitBody?): Completable {
        return postOutfit(parameter!!)
    }

    fun postOutfit(parameters: UpdateOutfitBody): Completable {
        return repository.postOutfit(parameters)
    }
}
