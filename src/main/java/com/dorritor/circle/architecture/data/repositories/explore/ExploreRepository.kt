package com.dorritor.circle.architecture.data.repositories.explore

import com.dorritor.circle.architecture.data.api.PfItemsResponse
import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.architecture.data.entities.CollectionOutfitsResponse
import com.dorritor.circle.architecture.data.entities.ExploreHashTagsResponse
import com.dorritor.circle.architecture.data.entities.VideoCollectionsResponse
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Thin pass-through over RenleRiaService. Hashtag ranking is an RxJava Single, while the
 * collection and item lookups return Flow, so callers must use the matching async model for each.
 */
class ExploreRepository @Inject constructor(private val api: RenleRiaService) {

    fun getHashTagsRanking(region: String, genders: List<Int>): Single<ExploreHashTagsResponse> {
        return api.getHashTagsRanking(region = region, genders = genders)
    }

    fun getVideoCollections(collectionGroupKey: String): Flow<VideoCollectionsResponse> {
        return api.getVideoCollections(collectionGroupKey)
    }

    fun getCollectionOutfits(collectionKey: String): Flow<CollectionOutfitsResponse> {
        return api.getCollectionOutfits(collectionKey)
    }

    /**
     * The product id is forwarded unchanged to the by-product-id endpoint, with no conversion to a
     * numeric item id.
     */
    fun getPfItems(productId: String): Flow<PfItemsResponse> {
        return api.getPfItemsByProductId(productId)
    }
}
