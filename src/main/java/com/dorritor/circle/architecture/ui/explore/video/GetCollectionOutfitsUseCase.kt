package com.dorritor.circle.architecture.ui.explore.video

import com.google.gson.Gson
import com.dorritor.circle.architecture.domain.common.NewFlowUseCase
import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.explore3.CollectionOutfitsModel
import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardItem as OutfitCardItem2
import repository.ExploreRepository
import app.feed.model.CollectionResponse

class GetCollectionOutfitsUseCase constructor(
    dispatcher: CoroutineDispatcher,
    private val exploreRepository: ExploreRepository
) : NewFlowUseCase<String, CollectionOutfitsModel>(dispatcher) {

    /**
     * Each emitted item is mapped; the JSON in body supplies the totals and related items that the
     * outer fields lack.
     */
    override fun execute(parameters: String): Flow<CollectionOutfitsModel> {
        return exploreRepository.getCollectionOutfits(parameters).map {
            // A malformed body makes fromJson throw, failing this flow instead of emitting a
            // partial model.
            val collection = Gson().fromJson<CollectionResponse>(it.body, CollectionResponse::class.java)
            // The key comes from idOutfitCollection, and the permalink from the response's key
            // field.
            CollectionOutfitsModel(
                key = it.idOutfitCollection,
                name = it.title,
                permalink = it.key,
                createdAt = it.createdAt,
                updatedAt = it.updatedAt,
                thumbnailUrl = it.thumbnailUrl,
                remainingTime = it.outfitList.remainingTime,
                totalRecords = it.outfitList.totalRecords,
                remainingRecords = it.outfitList.remainingRecords,
                outfits = it.outfitList.outfits
                    .map { outfit -> OutfitCardModel(outfitId = outfit.idOutfit, backgroundImage = outfit.sourceImageUrl, profileName = outfit.nickname, caption = outfit.caption, commentCount = outfit.commentCount.toInt(), starCount = outfit.starCount.toInt(), starStatus = outfit.starFlag) },
                totalOutfitLikeCount = collection.totalOutfitLikeCount,
                totalOutfitCommentCount = collection.totalOutfitCommentCount,
                relatedItems = collection.relatedItems.map { related -> OutfitCardItem2(related.imName, related.imageURL, related.brandName, related.productName) }
            )
        }
    }
}
