/*
 * Fetches recommended users as a single RxJava result. execute, the SingleUseCase hook, and fetch
 * both pass the parameter unchanged to RecommendRepository.getRecommendUser, adding no mapping,
 * threading or error handling.
 */
package app.recommend

import io.reactivex.Single

import com.dorritor.circle.architecture.data.entities.response.recommend.RecommendUserResponse
import com.dorritor.circle.architecture.data.repositories.recommend.RecommendRepository
import com.dorritor.circle.architecture.domain.usecases.recommend.GetRecommendUserParameter

import com.dorritor.circle.architecture.domain.common.SingleUseCase

class GetRecommendUserUseCase(private val repository: RecommendRepository) :
    SingleUseCase<GetRecommendUserParameter, RecommendUserResponse>() {

    override fun execute(parameter: GetRecommendUserParameter): Single<RecommendUserResponse> {
        return fetch(parameter)
    }

    /**
     * Typed entry point, the same request as execute.
     */
    fun fetch(parameter: GetRecommendUserParameter): Single<RecommendUserResponse> {
        return repository.getRecommendUser(parameter)
    }
}
