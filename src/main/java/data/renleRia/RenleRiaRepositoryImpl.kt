/*
 * Forwards the outfit body and the optional integer unchanged to RenleRiaService and returns the
 * service's Single as is.
 */
package data.renleRia

import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.data.source.remote.request.OutfitVeldeNixBody
import io.reactivex.Single

class RenleRiaRepositoryImpl(private val api: RenleRiaService) : RenleRiaRepository {
    override fun getOutfitVeldeNix(
        outfit: OutfitVeldeNixBody,
        integer: Int?
    ): Single<OutfitVeldeNixResponse> {
        return api.getOutfitVeldeNix(outfit, integer)
    }
}
