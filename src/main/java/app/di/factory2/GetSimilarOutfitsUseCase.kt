/*
 * Loads a page of outfits similar to a given one and turns the response into a SimilarModel:
 * paging state is copied across, and each similar outfit becomes an OutfitCardModel for the UI.
 */
package app.di.factory2

import app.outfit.api.OutfitApiClient
import com.dorritor.circle.architecture.domain.common.UseCase
import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardModel
import com.dorritor.circle.data.source.remote.response.OutfitSimilarResponse

import io.reactivex.Single

/**
 * UseCase responsible for getting outfit similar items data from api and map to businessModel which is used by UI
 */
class GetSimilarOutfitsUseCase internal constructor(private val outfitRepository: OutfitApiClient) : UseCase<Any?, Single<SimilarModel>>() {

    /**
     * The response-level searchId is copied onto every card, and starFlag becomes isStared, so
     * each card carries the search it came from.
     */
    private fun toSimilarModel(outfitSimilarsResponse: OutfitSimilarResponse): SimilarModel {
        return SimilarModel(
            page = outfitSimilarsResponse.page,
            nextPageFlag = outfitSimilarsResponse.nextPageFlag,
            outfits = outfitSimilarsResponse.outfits.map { similarOutfit ->
                OutfitCardModel(
                    outfitId = similarOutfit.outfitId,
                    imageUrl = similarOutfit.imageUrl,
                    nickname = similarOutfit.nickName,
                    caption = similarOutfit.caption,
                    commentCount = similarOutfit.commentCount,
                    starCount = similarOutfit.starCount,
                    isStared = similarOutfit.starFlag,
                    source = similarOutfit.source,
                    searchId = outfitSimilarsResponse.searchId,
                    hideComment = similarOutfit.hideComment,
                    hideStar = similarOutfit.hideStar
                )
            }
        )
    }

    fun getSimilarOutfits(parameter: OutfitSimilarItemRequest): Single<SimilarModel> {
        // Here the order is outfitId, resultLimit, page, unlike the star-users request; with the
        // request's default, omitting resultLimit asks for 50 outfits.
        return outfitRepository.getOutfitSimilarItems(
                parameter.outfitId, parameter.resultLimit, parameter.page
        ).map {
            toSimilarModel(it)
        }
    }

    override fun execute(parameter: Any?): Single<SimilarModel> {
        // A parameter that is not an OutfitSimilarItemRequest fails with a cast exception before
        // any request is made.
        return getSimilarOutfits(parameter as OutfitSimilarItemRequest)
    }
}
