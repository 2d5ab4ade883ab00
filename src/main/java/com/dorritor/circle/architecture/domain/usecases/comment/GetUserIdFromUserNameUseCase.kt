/*
 * Gets a UserIdResponse for a user name through the comment repository. The parameter is a plain
 * String, passed on unchanged to getUserIdFromUsername. The base class receives an
 * AsyncSingleTransformer, so the lookup runs on io and replies on the main thread.
 */
package com.dorritor.circle.architecture.domain.usecases.comment

import com.dorritor.circle.architecture.data.repositories.comment.CommentRepository
import com.dorritor.circle.architecture.domain.common.AsyncSingleTransformer
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.data.source.remote.response.UserIdResponse

import io.reactivex.Single

import javax.inject.Inject

class GetUserIdFromUserNameUseCase @Inject constructor(
    val commentRepository: CommentRepository
) : SingleUseCase<String, UserIdResponse>(AsyncSingleTransformer()) {
    public override fun execute(parameters: String): Single<UserIdResponse> = commentRepository.getUserIdFromUsername(parameters)
}
