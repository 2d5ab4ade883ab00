/*
 * Counterpart of DeleteCommentLikeUseCase that posts a comment like: execute passes the
 * CommentLike to CommentRepository.postCommentLike and returns that Single, whose value and errors
 * come straight from the repository.
 */
package com.dorritor.circle.architecture.domain.usecases.explore.item.comment

import com.dorritor.circle.architecture.data.entities.response.explore.item.commnet.CommentLike
import com.dorritor.circle.architecture.data.repositories.explore.comment.CommentRepository
import com.dorritor.circle.architecture.domain.common.FlowUseCase
import io.reactivex.Single
import javax.inject.Inject

class PostCommentLikeUseCase @Inject constructor(
    val commentRepository: CommentRepository,
) :
    FlowUseCase<CommentLike, CommentLike>() {
    override fun execute(parameter: CommentLike): Single<CommentLike> {
        return commentRepository.postCommentLike(parameter)
    }
}
