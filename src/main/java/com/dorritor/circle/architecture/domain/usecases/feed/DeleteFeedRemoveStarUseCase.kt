/*
 * Removes a star from an outfit through the feed repository, given the outfit's Int id. It writes
 * that id onto the returned PostOutfitStarResponse before emitting it, and is built with
 * ComputationScheduler.
 */
package com.dorritor.circle.architecture.domain.usecases.feed

import com.dorritor.circle.architecture.data.entities.response.PostOutfitStarResponse
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.architecture.data.repositories.feed.FeedRepository
import io.reactivex.Single
import com.dorritor.circle.architecture.domain.common.ComputationScheduler

class DeleteFeedRemoveStarUseCase(
    private val feedRepository: FeedRepository,
) : SingleUseCase<Int, PostOutfitStarResponse>(
    ComputationScheduler()
) {

    override fun execute(parameters: Int): Single<PostOutfitStarResponse> {
        return feedRepository.feedRemoveStar(parameters).map {
            // The response is tagged with the requested id. For example, a call with 42 emits a
            // response whose outfitId is 42.
            return@map (it.apply {
                this.outfitId = parameters
            })
        }
    }
}
