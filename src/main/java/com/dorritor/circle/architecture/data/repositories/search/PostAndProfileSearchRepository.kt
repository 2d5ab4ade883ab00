/*
 * Contract for reading closet items from a GetMyClosetParameters object and registering one item,
 * where registration yields only a Completable and no response body.
 */
package com.dorritor.circle.architecture.data.repositories.search

import com.dorritor.circle.architecture.domain.usecases.search.GetMyClosetParameters
import com.dorritor.circle.architecture.domain.usecases.search.RegisterFRMyClosetParameters
import com.dorritor.circle.data.source.remote.response.GetMyClosetItemResponse
import io.reactivex.Completable
import io.reactivex.Single

interface PostAndProfileSearchRepository {
    fun getMyCloset(parameters: GetMyClosetParameters): Single<GetMyClosetItemResponse>
    fun postFRMyClosetItem(parameters: RegisterFRMyClosetParameters) : Completable
}
