/*
 * Asks the comment repository to delete a comment and passes only the parameter's outfitCommentId.
 * The base class receives an AsyncCompletableTransformer, which subscribes on the io scheduler and
 * observes on the Android main thread.
 */
package com.dorritor.circle.architecture.domain.usecases.comment

import com.dorritor.circle.architecture.data.entities.DeleteCommentParameter
import com.dorritor.circle.architecture.data.repositories.comment.CommentRepository
import com.dorritor.circle.architecture.domain.common.AsyncCompletableTransformer
import com.dorritor.circle.architecture.domain.common.CompletableUseCase

import io.reactivex.Completable

import javax.inject.Inject

class CommentDeleteUseCase @Inject constructor(
    val commentRepository: CommentRepository
) : CompletableUseCase<DeleteCommentParameter>(AsyncCompletableTransformer()) {
    public override fun execute(parameters: DeleteCommentParameter): Completable  = commentRepository.deleteComment(parameters.outfitCommentId)
}
