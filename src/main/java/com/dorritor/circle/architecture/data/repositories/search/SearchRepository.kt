/*
 * Restores a deleted outfit through the service. It is the counterpart of
 * OutfitRepository.deleteOutfit and returns the same OutfitDeleteResponse type.
 */
package com.dorritor.circle.architecture.data.repositories.search

import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.data.source.remote.response.OutfitDeleteResponse
import io.reactivex.Single
import javax.inject.Inject

class SearchRepository @Inject constructor(
        private val api: RenleRiaService
) {

    fun unDeleteOutfit(outfitId: Int): Single<OutfitDeleteResponse> {
        return api.unDeleteOutfit(outfitId)
    }
}
