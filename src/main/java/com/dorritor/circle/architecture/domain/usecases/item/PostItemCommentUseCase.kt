/*
 * Posts an item comment through the remote data source and emits its responses unchanged. Any
 * exception from that flow is rethrown as ApiExceptionWithParameter, which carries the request
 * together with the original exception as its cause.
 */
package com.dorritor.circle.architecture.domain.usecases.item

import app.comment.remote.CommentRemoteDataSource
import com.dorritor.circle.architecture.data.entities.request.SendPostCommentRequest
import com.dorritor.circle.architecture.data.entities.response.SendItemCommentResponse
import com.dorritor.circle.architecture.domain.common.NewFlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

class PostItemCommentUseCase(
    dispatcher: CoroutineDispatcher,
    private val commentRepository: CommentRemoteDataSource
) : NewFlowUseCase<SendPostCommentRequest, SendItemCommentResponse>(dispatcher) {
    override fun execute(parameters: SendPostCommentRequest): Flow<SendItemCommentResponse> =
        commentRepository.postItemComment(parameters).catch {
            throw ApiExceptionWithParameter(parameters, it)
        }
}
