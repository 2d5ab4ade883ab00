/*
 * Wraps the outfit star call: starCountUp passes the outfit id to RenleRiaService.postOutfitStar
 * and returns its Single response as is, with no checks or state.
 */
package com.dorritor.circle.architecture.data.repositories.search.outfit

import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.architecture.data.entities.response.PostOutfitStarResponse
import io.reactivex.Single
import javax.inject.Inject

class SearchOutFitRepository @Inject constructor(private val api: RenleRiaService){

    fun starCountUp(idOutfit: Int): Single<PostOutfitStarResponse> {
        return api.postOutfitStar(idOutfit)
    }
}
