/*
 * Asks the repository to delete a comment like: execute passes the CommentLike unchanged to
 * CommentRepository.deleteCommentLike and returns that Single, so the emitted value and any error
 * come from the repository.
 */
package com.dorritor.circle.architecture.domain.usecases.explore.item.comment

import com.dorritor.circle.architecture.data.entities.response.explore.item.commnet.CommentLike
import com.dorritor.circle.architecture.data.repositories.explore.comment.CommentRepository
import com.dorritor.circle.architecture.domain.common.FlowUseCase
import io.reactivex.Single
import javax.inject.Inject

class DeleteCommentLikeUseCase @Inject constructor(
    val commentRepository: CommentRepository,
) :
    FlowUseCase<CommentLike, CommentLike>() {
    /**
     * Input and output share the CommentLike type, and nothing is checked or changed here.
     */
    override fun execute(parameter: CommentLike): Single<CommentLike> {
        return commentRepository.deleteCommentLike(parameter)
    }
}
