/*
 * Unpacks a GetOutFitVeldeNixRequest into its outfit and styleGender and passes both to
 * VeldeNixRepository.getOutfitVeldeNix. It returns that Single of OutfitVeldeNixResponse
 * unchanged.
 */
package com.dorritor.circle.architecture.domain.usecases.veldenix

import com.dorritor.circle.architecture.data.repositories.veldenix.VeldeNixRepository
import com.dorritor.circle.architecture.domain.common.AsyncSingleTransformer
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.data.source.remote.response.OutfitVeldeNixResponse
import io.reactivex.Single
import javax.inject.Inject

class GetOutfitVeldeNixUseCase @Inject constructor(
        private val veldeNixRepository: VeldeNixRepository
) : SingleUseCase<GetOutFitVeldeNixRequest, OutfitVeldeNixResponse>(AsyncSingleTransformer()) {


    /**
     * styleGender is nullable and forwarded as is, so a null value reaches the repository.
     */
    override fun execute(parameters: GetOutFitVeldeNixRequest): Single<OutfitVeldeNixResponse> {
        return veldeNixRepository.getOutfitVeldeNix(parameters.outfit, parameters.styleGender)
    }

}
