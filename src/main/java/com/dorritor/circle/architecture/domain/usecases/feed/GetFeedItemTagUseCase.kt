/*
 * Loads the tag data for a feed outfit from the feed repository, given the outfit id as a String.
 * The response is emitted with that id attached, and the use case is built with
 * ComputationScheduler.
 */
package com.dorritor.circle.architecture.domain.usecases.feed

import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.architecture.data.repositories.feed.FeedRepository
import io.reactivex.Single
import com.dorritor.circle.architecture.domain.common.ComputationScheduler
import com.dorritor.circle.architecture.data.entities.ItemTagResponse

class GetFeedItemTagUseCase(
    private val feedRepository: FeedRepository,
) : SingleUseCase<String, ItemTagResponse>(
    ComputationScheduler()
) {

    override fun execute(parameters: String): Single<ItemTagResponse> {
        return feedRepository.feedOutfitTag(parameters).map {
            // Attach the requested id to the returned tag data
            return@map it.apply {
                // The id goes to the repository as a String but is stored as an Int. A non-numeric
                // id such as "abc" makes toInt throw inside map, and the Single then fails with
                // that error.
                this.idOutfit = parameters.toInt()
            }
        }
    }
}
