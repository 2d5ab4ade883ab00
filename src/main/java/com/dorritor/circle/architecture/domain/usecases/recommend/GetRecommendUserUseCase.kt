/*
 * Fetches recommended users as an RxJava Single by passing the parameter object straight to
 * RecommendRepository. It also gives an AsyncSingleTransformer to the SingleUseCase base class,
 * and that class's own code decides how the transformer is applied.
 */
package com.dorritor.circle.architecture.domain.usecases.recommend

import com.dorritor.circle.architecture.data.entities.response.recommend.RecommendUserResponse
import com.dorritor.circle.architecture.data.repositories.recommend.RecommendRepository
import com.dorritor.circle.architecture.domain.common.AsyncSingleTransformer
import com.dorritor.circle.architecture.domain.common.SingleUseCase

import io.reactivex.Single

import javax.inject.Inject

class GetRecommendUserUseCase @Inject constructor(
    private val repository: RecommendRepository
) : SingleUseCase<GetRecommendUserParameter, RecommendUserResponse>(AsyncSingleTransformer()) {
    override fun execute(parameter: GetRecommendUserParameter): Single<RecommendUserResponse> {
        // Nothing is mapped or checked here, and this method adds no error handling to the
        // repository's Single.
        return repository.getRecommendUser(parameter)
    }
}
