/*
 * Exposes the outfit top ranking as a flow use case. The params, including page and resultLimit,
 * go unchanged to the ranking source, and its flow is returned as is. The dispatcher only goes to
 * the base class.
 */
package app.discover

import app.discover.data.TopRankingSource
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.domain.common.NewFlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class GetDiscoverOutfitsUseCase(dispatcher: CoroutineDispatcher,
                                private val discoverRepository: TopRankingSource
) : NewFlowUseCase<GetDiscoverOutfitsParams, Any>(dispatcher) {
    override fun execute(parameters: GetDiscoverOutfitsParams): Flow<Resource<Any>> {
        return discoverRepository.fetchOutfitsTopRanking(parameters)
    }
}
