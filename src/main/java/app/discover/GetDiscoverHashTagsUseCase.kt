/*
 * Exposes the hashtag top ranking as a flow use case. The params go unchanged to the ranking
 * source, and its flow of resources is returned as is. The dispatcher is only handed on to the
 * base class.
 */
package app.discover

import app.discover.data.TopRankingSource
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.domain.common.NewFlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class GetDiscoverHashTagsUseCase(dispatcher: CoroutineDispatcher,
                                 private val discoverRepository: TopRankingSource
) : NewFlowUseCase<GetDiscoverHashTagsParams, Any>(dispatcher) {
    override fun execute(parameters: GetDiscoverHashTagsParams): Flow<Resource<Any>> {
        return discoverRepository.fetchHashTagsTopRanking(parameters)
    }
}
