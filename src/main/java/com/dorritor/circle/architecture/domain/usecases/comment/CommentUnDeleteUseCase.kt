/*
 * Calls unDeleteComment on the comment repository with the parameter's outfitCommentId. It reuses
 * DeleteCommentParameter, so one parameter type serves both delete and undelete. The base class
 * receives an AsyncCompletableTransformer, so the work runs on io and results arrive on the main
 * thread.
 */
package com.dorritor.circle.architecture.domain.usecases.comment

import com.dorritor.circle.architecture.data.entities.DeleteCommentParameter
import com.dorritor.circle.architecture.data.repositories.comment.CommentRepository
import com.dorritor.circle.architecture.domain.common.AsyncCompletableTransformer
import com.dorritor.circle.architecture.domain.common.CompletableUseCase

import io.reactivex.Completable

import javax.inject.Inject

class CommentUnDeleteUseCase @Inject constructor(
    val commentRepository: CommentRepository
) : CompletableUseCase<DeleteCommentParameter>(AsyncCompletableTransformer()) {
    public override fun execute(parameters: DeleteCommentParameter): Completable  = commentRepository.unDeleteComment(parameters.outfitCommentId)
}
