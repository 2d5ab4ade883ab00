/*
 * Requests closet items for a MyClosetRequest by delegating to UserProfileRepository.getMyCloset
 * and returning its Single of GetMyClosetItemResponse. The SingleUseCase base class receives an
 * AsyncSingleTransformer instance.
 */
package com.dorritor.circle.architecture.domain.usecases.user.profile.info

import com.dorritor.circle.architecture.data.repositories.user.profile.info.UserProfileRepository
import com.dorritor.circle.architecture.domain.common.AsyncSingleTransformer
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.data.source.remote.response.GetMyClosetItemResponse

import io.reactivex.Single

import javax.inject.Inject

class GetMyClosetUseCase @Inject constructor(
    val userProfileRepository: UserProfileRepository
) : SingleUseCase<MyClosetRequest, GetMyClosetItemResponse>(AsyncSingleTransformer()) {
    /**
     * No validation or mapping happens here; the repository's Single, including any error, is
     * returned as is.
     */
    override fun execute(parameter: MyClosetRequest): Single<GetMyClosetItemResponse> {
        return userProfileRepository.getMyCloset(parameter)
    }
}
