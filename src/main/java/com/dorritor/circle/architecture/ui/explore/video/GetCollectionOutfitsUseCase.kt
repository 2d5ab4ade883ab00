/*
 * Turns the repository's collection outfits stream into CollectionOutfitsDataModel values for the
 * video screen. Each emission keeps the collection's own fields and paging info, converts every
 * outfit into an OutfitCardModel, and reads the related items out of a JSON body string. The
 * mapping runs per emission as the flow is collected.
 */
package com.dorritor.circle.architecture.ui.explore.video

import com.google.gson.Gson
import com.dorritor.circle.architecture.domain.common.NewFlowUseCase
import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import com.dorritor.circle.architecture.data.repositories.explore.ExploreRepository
import app.feed.model.CollectionResponse

/**
 * The String parameter is passed unchanged to the repository.
 */
class GetCollectionOutfitsUseCase constructor(
    dispatcher: CoroutineDispatcher,
    private val exploreRepository: ExploreRepository
) : NewFlowUseCase<String, CollectionOutfitsDataModel>(dispatcher) {

    /**
     * Each emitted item is mapped; the JSON in body supplies the related items that the outer
     * fields lack.
     */
    override fun execute(parameters: String): Flow<CollectionOutfitsDataModel> {
        return exploreRepository.getCollectionOutfits(parameters).map {
            // A fresh Gson parses each emission's body, and malformed JSON throws and ends the
            // flow with that exception.
            val collection = Gson().fromJson<CollectionResponse>(it.body, CollectionResponse::class.java)
            // Paging fields come from outfitList, and the comment and star counts are converted
            // with toInt for the card model.
            CollectionOutfitsDataModel(
                idOutfitCollection = it.idOutfitCollection,
                title = it.title,
                key = it.key,
                createdAt = it.createdAt,
                updatedAt = it.updatedAt,
                thumbnailUrl = it.thumbnailUrl,
                outfitsTotalNumber = it.outfitList.total,
                currentPageNumber = it.outfitList.page,
                hasNextPage = it.outfitList.nextPageFlag,
                outfitList = it.outfitList.items
                    .map { outfit -> OutfitCardModel(outfitId = outfit.idOutfit, imageUrl = outfit.sourceImageURL, nickname = outfit.nickname, caption = outfit.caption, commentCount = outfit.commentCount.toInt(), starCount = outfit.starCount.toInt(), isStared = outfit.starFlag) },
                itemList = collection.relatedItems.map { related -> VideoItemUiModel(related.imName, related.imageURL, related.brandName, related.productName) }
            )
        }
    }
}
