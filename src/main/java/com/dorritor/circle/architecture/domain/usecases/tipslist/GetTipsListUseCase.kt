/*
 * Fetches one page of tips by passing the request parameters straight to the tips repository and
 * returning that Single as it is. No mapping or caching happens here. The SingleUseCase base
 * receives an AsyncSingleTransformer, and its effect lies outside this class.
 */
package com.dorritor.circle.architecture.domain.usecases.tipslist

import app.factory.usecase.GetTipsListParams
import com.dorritor.circle.architecture.data.repositories.tiplist.TipsListRepository
import com.dorritor.circle.architecture.domain.common.AsyncSingleTransformer
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import io.reactivex.Single
import javax.inject.Inject

class GetTipsListUseCase @Inject constructor(
    private val tipsListRepository: TipsListRepository
) : SingleUseCase<GetTipsListParams, TipsListResponse>(
    AsyncSingleTransformer()
) {

    override fun execute(parameter: GetTipsListParams): Single<TipsListResponse> {
        return tipsListRepository.getTipsList(parameter)
    }

}
