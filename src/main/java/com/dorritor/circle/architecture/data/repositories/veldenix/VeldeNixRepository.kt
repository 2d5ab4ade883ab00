/*
 * Declares the contract that turns an outfit request body and an optional style gender into one
 * OutfitVeldeNixResponse, delivered as a Single.
 */
package com.dorritor.circle.architecture.data.repositories.veldenix

import com.dorritor.circle.data.source.remote.request.OutfitVeldeNixBody
import com.dorritor.circle.data.source.remote.response.OutfitVeldeNixResponse
import io.reactivex.Single

interface VeldeNixRepository {
    fun getOutfitVeldeNix(
        outfit: OutfitVeldeNixBody,
        styleGender: Int?
    ): Single<OutfitVeldeNixResponse>

}
