package com.dorritor.circle.architecture.domain.usecases.user.profile.info

import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.architecture.data.entities.request.PostMyClosetItemRequest
import com.dorritor.circle.architecture.domain.common.AsyncCompletableTransformer
import com.dorritor.circle.architecture.domain.common.CompletableUseCase

import io.reactivex.Completable

import javax.inject.Inject

/**
 * Posts a closet item straight through RenleRiaService, bypassing the profile repository used by
 * the other use cases here.
 */
class PostMyClosetUseCase @Inject constructor(
    val api: RenleRiaService
) : CompletableUseCase<PostMyClosetItemRequest>(AsyncCompletableTransformer()) {
    /**
     * Completes with no value; success or failure is the only result, run through
     * AsyncCompletableTransformer.
     */
    public override fun execute(parameter: PostMyClosetItemRequest): Completable {
        return api.postMyCloset(parameter)
    }
}
