package com.dorritor.circle.architecture.data.repositories.veldenix

import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.data.source.remote.request.OutfitVeldeNixBody
import com.dorritor.circle.data.source.remote.response.OutfitVeldeNixResponse
import io.reactivex.Single
import javax.inject.Inject

/**
 * Forwards visual search requests to RenleRiaService without changing them; outfit and
 * styleGender go out exactly as received.
 */
class VeldeNixRepositoryDefault @Inject constructor(
    private val api: RenleRiaService,
): VeldeNixRepository {

    override fun getOutfitVeldeNix(
        outfit: OutfitVeldeNixBody,
        styleGender: Int?
    ): Single<OutfitVeldeNixResponse> {
        return api.getOutfitVeldeNix(
            outfit = outfit,
            styleGender = styleGender
        )
    }
}
