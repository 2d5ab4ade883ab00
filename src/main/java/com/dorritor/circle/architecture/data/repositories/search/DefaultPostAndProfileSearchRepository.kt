/*
 * Implements PostAndProfileSearchRepository. It reads closet items from the service with paging
 * and filters, and registers one closet item by building a request body from the parameter object.
 */
package com.dorritor.circle.architecture.data.repositories.search

import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.architecture.data.entities.request.PostMyClosetItemRequest
import com.dorritor.circle.architecture.domain.usecases.search.GetMyClosetParameters
import com.dorritor.circle.architecture.domain.usecases.search.RegisterFRMyClosetParameters
import com.dorritor.circle.data.source.remote.response.GetMyClosetItemResponse
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class DefaultPostAndProfileSearchRepository @Inject constructor(private val api: RenleRiaService)
    : PostAndProfileSearchRepository {
    override fun getMyCloset(parameters: GetMyClosetParameters): Single<GetMyClosetItemResponse> {
        // The call is positional, in the order gender, brand, page, resultLimit. That puts page
        // before limit, the opposite of getOutfitSimilarItems, so check the service signature
        // before changing it.
        return api.getMyClosetFromSever(parameters.gender, parameters.brand, parameters.page, parameters.resultLimit)
    }

    override fun postFRMyClosetItem(parameters: RegisterFRMyClosetParameters): Completable {
        // The request body maps idPfName to idPfItem and sizeName to sizeName. Only these two fields
        // are sent.
        return api.postMyCloset(PostMyClosetItemRequest(
                idPfItem = parameters.idPfName,
                sizeName = parameters.sizeName
        ))
    }
}
