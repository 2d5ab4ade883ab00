/*
 * Defines the item detail contract that DefaultItemDetailRepository implements with
 * RenleRiaService calls, all of which return an RxJava Single.
 */
package com.dorritor.circle.architecture.data.repositories.explore.item

import com.dorritor.circle.architecture.data.entities.ItemDetailAllResponse
import com.dorritor.circle.architecture.data.entities.response.PostOutfitStarResponse
import com.dorritor.circle.architecture.domain.usecases.explore.item.GetAllItemDetailParams
import com.dorritor.circle.data.model.ItemDetail
import com.dorritor.circle.data.source.remote.response.OutfitDeleteResponse
import com.dorritor.circle.data.source.remote.response.SimilarOutfitResponse
import io.reactivex.Single

interface ItemDetailRepository {
    fun getItemDetail(idPfItem: Int): Single<ItemDetail>
    /**
     * resultLimit and page select one page of similar outfits for the item.
     */
    fun getItemDetailSimilarOutfits(
        idPfItem: Int,
        resultLimit: Int,
        page: Int
    ): Single<SimilarOutfitResponse>

    fun itemDetailStarCountUp(idPfItem: Int): Single<PostOutfitStarResponse>
    fun itemDetailStarCountDown(idPfItem: Int): Single<PostOutfitStarResponse>
    fun itemDetailUnDelete(id: Int): Single<OutfitDeleteResponse>
    /**
     * In the implementation, this zips the item detail and similar-outfit Singles, both built from
     * the same params.
     */
    fun itemDetailAllData(getAllItemDetailParams: GetAllItemDetailParams): Single<ItemDetailAllResponse>
    /**
     * Keyed by an outfit id, unlike the pf item ids taken by the other star methods.
     */
    fun outfitStarCountUp(outfitId: Int): Single<PostOutfitStarResponse>
}
