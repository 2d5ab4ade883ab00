/*
 * Fetches one page of outfits similar to an item and turns it into a paging result of outfit
 * cards. The page number and next-page flag are passed straight through, so the caller decides
 * whether to ask for the following page.
 */
package com.dorritor.circle.architecture.domain.usecases.outfit

import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardModel
import id.OutfitSimilarParameters
import id.OutfitSimilarResult
import com.dorritor.circle.architecture.data.repositories.outfit.OutfitRepository
import io.reactivex.Single
import com.dorritor.circle.architecture.domain.common.ComputationScheduler

class GetOutfitSimilarItemUseCase(
    private val outfitRepository: OutfitRepository
) : SingleUseCase<OutfitSimilarParameters, OutfitSimilarResult>(ComputationScheduler()) {

    override fun execute(parameter: OutfitSimilarParameters): Single<OutfitSimilarResult> {
        // An empty outfits list still yields a result, with empty data but the page and flag set.
        return outfitRepository.getOutfitSimilarItems(
            itemCd = parameter.itemCd,
            searchId = parameter.searchId,
            page = parameter.page,
        ).map { response ->
            OutfitSimilarResult(
                page = response.page,
                nextPageFlag = response.nextPageFlag,
                data = response.outfits.map {
                    // The searchId sent in the request is not reused; each card takes the searchId
                    // from the response, so every card on a page shares the one the server
                    // returned.
                    OutfitCardModel(
                        outfitId = it.outfitId,
                        imageUrl = it.imageUrl,
                        nickName = it.nickName,
                        caption = it.caption,
                        commentCount = it.commentCount,
                        starCount = it.starCount,
                        isStar = it.starFlag,
                        searchId = response.searchId,
                        source = it.source,
                        isVisibleCommentResult = it.hideComment
                    )
                }
            )
        }
    }
}
