/*
 * Loads a page of feed outfits: execute unpacks limit and maxFeedDateTime from GetFeedListParams
 * and passes them to FeedRepository.feedOutfitList, returning its Single.
 */
package com.dorritor.circle.architecture.domain.usecases.feed

import com.dorritor.circle.architecture.data.entities.FeedOutfitResponse
import com.dorritor.circle.architecture.data.repositories.feed.FeedRepository
import com.dorritor.circle.architecture.domain.common.AsyncSingleTransformer
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import io.reactivex.Single
import javax.inject.Inject

/**
 * Hands an AsyncSingleTransformer to SingleUseCase, which none of the comment use cases do.
 */
class GetFeedListUseCase @Inject constructor(
    private val feedRepository: FeedRepository
) : SingleUseCase<GetFeedListParams, FeedOutfitResponse>(AsyncSingleTransformer()) {

    override fun execute(parameters: GetFeedListParams): Single<FeedOutfitResponse> {
        // A null maxFeedDateTime is forwarded as null.
        return feedRepository.feedOutfitList(parameters.limit,parameters.maxFeedDateTime)
    }
}
