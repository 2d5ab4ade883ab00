/*
 * Asks FeedRepository.feedUnDelete to undo an outfit deletion, passing the Int parameter straight
 * through and returning its Single of OutfitDeleteResponse.
 */
package com.dorritor.circle.architecture.domain.usecases.feed

import com.dorritor.circle.architecture.data.repositories.feed.FeedRepository
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.data.source.remote.response.OutfitDeleteResponse
import io.reactivex.Single
import javax.inject.Inject

class PutFeedUnDeleteOutfitUseCase @Inject constructor(
    private val feedRepository: FeedRepository
): SingleUseCase<Int,OutfitDeleteResponse>() {

    /**
     * The Int is forwarded unchecked, and no transformer is given to SingleUseCase here.
     */
    override fun execute(parameters: Int): Single<OutfitDeleteResponse> {
        return feedRepository.feedUnDelete(parameters)
    }
}
