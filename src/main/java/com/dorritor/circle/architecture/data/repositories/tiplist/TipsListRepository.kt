/*
 * Fetches a page of tips lists by unpacking GetTipsListParams into the API's positional arguments.
 */
package com.dorritor.circle.architecture.data.repositories.tiplist

import com.dorritor.circle.architecture.data.api.RenleRiaService
import app.factory.usecase.GetTipsListParams
import com.dorritor.circle.architecture.domain.usecases.tipslist.TipsListResponse

import io.reactivex.Single

import javax.inject.Inject

class TipsListRepository @Inject constructor(
    private val api: RenleRiaService
) {
    /**
     * The sort option is sent as its apiRequestValue, and the argument order must match the API
     * signature.
     */
    fun getTipsList(params: GetTipsListParams): Single<TipsListResponse> =
        api.getTipsList(
            params.regions,
            params.resultLimit,
            params.page,
            params.sort.apiRequestValue
        )

}
