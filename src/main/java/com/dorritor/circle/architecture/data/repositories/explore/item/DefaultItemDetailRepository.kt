/*
 * Serves the item detail screen by reading the item and its similar outfits, changing star counts
 * and restoring deleted entries through RenleRiaService. itemDetailAllData builds both read
 * Singles with this class's own methods and zips them into one ItemDetailAllResponse, so one
 * subscription loads the detail and a page of similar outfits together.
 */
package com.dorritor.circle.architecture.data.repositories.explore.item

import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.architecture.data.entities.ItemDetailAllResponse
import com.dorritor.circle.architecture.data.entities.response.PostOutfitStarResponse
import com.dorritor.circle.architecture.domain.usecases.explore.item.GetAllItemDetailParams
import com.dorritor.circle.data.model.ItemDetail
import com.dorritor.circle.data.source.remote.response.OutfitDeleteResponse
import com.dorritor.circle.data.source.remote.response.SimilarOutfitResponse
import io.reactivex.Single
import javax.inject.Inject

/**
 * Item detail calls go to RenleRiaService, keyed by the Int pf item id.
 */
class DefaultItemDetailRepository @Inject constructor(private val api: RenleRiaService) :
    ItemDetailRepository {
    override fun getItemDetail(idPfItem: Int): Single<ItemDetail> =
        api.getItemDetail(idPfItem)

    override fun getItemDetailSimilarOutfits(
        idPfItem: Int,
        resultLimit: Int,
        page: Int
    ): Single<SimilarOutfitResponse> =
        api.getItemDetailSimilarOutfits(idPfItem, resultLimit, page)

    override fun itemDetailStarCountUp(idPfItem: Int): Single<PostOutfitStarResponse> =
        api.itemDetailStarCountUp(idPfItem)

    override fun itemDetailStarCountDown(idPfItem: Int): Single<PostOutfitStarResponse> =
        api.itemDetailStarCountDown(idPfItem)

    /**
     * Restores through unDeleteOutfit, the same service call that
     * DefaultFeedRepository.feedUnDelete uses.
     */
    override fun itemDetailUnDelete(id: Int): Single<OutfitDeleteResponse> = api.unDeleteOutfit(id)

    override fun itemDetailAllData(getAllItemDetailParams: GetAllItemDetailParams): Single<ItemDetailAllResponse> {
        // Both Singles are only assembled here, and no request runs until the zipped Single is
        // subscribed.
        val getItemDetail = getItemDetail(getAllItemDetailParams.idPfItem)
        val getSimilarOutfit = getItemDetailSimilarOutfits(
            getAllItemDetailParams.idPfItem,
            getAllItemDetailParams.resultLimit,
            getAllItemDetailParams.page
        )

        // zip emits once both sources succeed; if either fails, the result fails with that error
        // and no partial ItemDetailAllResponse is emitted.
        return Single.zip(
            getItemDetail,
            getSimilarOutfit
        ) { itemDetail: ItemDetail, similarOutfit: SimilarOutfitResponse ->
            ItemDetailAllResponse(itemDetail, similarOutfit)
        }

    }

    /**
     * Takes an outfit id rather than a pf item id and calls postOutfitStar, the same call as
     * DefaultFeedRepository.feedAddStar.
     */
    override fun outfitStarCountUp(outfitId: Int): Single<PostOutfitStarResponse> =
        api.postOutfitStar(outfitId)
}
