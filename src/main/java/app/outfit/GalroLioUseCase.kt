/*
 * Loads the GalroLio for an outfit id through OutfitRepository. buildUseCaseSingle throws on a
 * null id instead of returning an error Single.
 */
package app.outfit

import com.dorritor.circle.internal.DefaultScheduler
import com.dorritor.circle.architecture.domain.common.UseCase
import io.reactivex.Single

class GalroLioUseCase(private val repository: OutfitRepository) : UseCase<Int, GalroLioResponse>(DefaultScheduler()) {
    override fun buildUseCaseSingle(parameters: Int?): Single<GalroLioResponse> {
        return loadGalroLio(parameters!!)
    }

    fun loadGalroLio(parameters: Int): Single<GalroLioResponse> {
        return repository.getGalroLio(parameters)
    }
}
