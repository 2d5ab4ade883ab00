/*
 * Maps each emission of the repository's video collections to a list of ProductInfo, reading brand
 * name and image URL from each collection's JSON body, and re-indexes LocalStore so each outfit id
 * and related item name points at its ProductInfo.
 */
package com.dorritor.circle.architecture.domain.usecases.explore

import com.dorritor.circle.architecture.data.repositories.explore.ExploreRepository
import app.explore3.ProductInfo
import app.feed.model.CollectionResponse
import app.storage.LocalStore
import com.google.gson.Gson
import com.dorritor.circle.architecture.domain.common.NewFlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetVideoCollectionsUseCase(
    dispatcher: CoroutineDispatcher,
    private val exploreRepository: ExploreRepository,
    private val videoService: LocalStore,
) : NewFlowUseCase<String, List<ProductInfo>>(dispatcher) {
    override fun execute(parameters: String): Flow<List<ProductInfo>> =
        exploreRepository.getVideoCollections(parameters).map {
            // Clearing first means the store holds only the latest emission's entries; empty
            // collections leave it empty and emit an empty list.
            mutableListOf<ProductInfo>().also { productList ->
                videoService.clear()

                // Malformed JSON in a body makes Gson throw, failing the flow after the store was
                // cleared and partly refilled.
                it.collections.forEach { col ->
                    val body = Gson().fromJson(col.body, CollectionResponse::class.java)
                    ProductInfo(
                        col.videoId,
                        col.thumbnailUrl,
                        body.brandName,
                        col.title,
                        body.imageUrl
                    ).apply {
                        // Index the collection by its outfit ids and related item names
                        col.outfitIds.forEach { id ->
                            videoService.setItem(id.toInt(), this)
                        }

                        body.relatedItems.forEach { item ->
                            videoService.putItem(item.imName, this)
                        }
                        // The list holds the same instances the store indexes.
                        productList.add(this)
                    }
                }
            }
        }
}
