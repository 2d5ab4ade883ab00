/*
 * Deletes an item comment by the parameter's commentId through the comment repository. It then
 * copies the parameter's isReply flag onto the response, so the emitted value records whether a
 * reply was deleted.
 */
package com.dorritor.circle.architecture.domain.usecases.explore.item.comment

import com.dorritor.circle.architecture.data.entities.response.explore.item.commnet.DeleteCommentResponse
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.architecture.data.repositories.explore.comment.CommentRepository
import io.reactivex.Single
import com.dorritor.circle.architecture.domain.usecases.explore.item.comment.CommentParameter

class DeleteItemCommentUseCase(private val commentRepository: CommentRepository) :
    SingleUseCase<CommentParameter, DeleteCommentResponse>() {
    override fun execute(parameter: CommentParameter): Single<DeleteCommentResponse> {
        return commentRepository.deleteItemComment(parameter.commentId)
            .map {
                // apply changes the response object and returns that same object. The emitted
                // value is therefore the repository's instance with isReply set.
                return@map it.apply {
                    this.isReply = parameter.isReply
                }
            }
    }
}
