package com.dorritor.circle.architecture.domain.usecases.feed

import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.architecture.data.repositories.feed.FeedRepository
import io.reactivex.Single
import com.dorritor.circle.architecture.domain.common.ComputationScheduler
import wa.FeedItemTag

class GetFeedItemTagUseCase(
    private val feedRepository: FeedRepository,
) : SingleUseCase<String, FeedItemTag>(
    ComputationScheduler()
) {

    override fun execute(parameters: String): Single<FeedItemTag> {
        return feedRepository.getFeedItemTag(parameters).map {
            // Attach the requested id to the returned tag data
            return@map it.apply {
                // The id arrives as a String but is stored as an Int; a non-numeric id makes
                // toInt() throw inside the stream.
                this.outfitId = parameters.toInt()
            }
        }
    }
}
