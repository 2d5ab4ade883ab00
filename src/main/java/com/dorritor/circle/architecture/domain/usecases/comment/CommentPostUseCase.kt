package com.dorritor.circle.architecture.domain.usecases.comment

import com.dorritor.circle.architecture.domain.common.SingleUseCase
import io.reactivex.Single
import com.dorritor.circle.architecture.domain.common.ComputationScheduler
import com.dorritor.circle.architecture.data.entities.Comment
import com.dorritor.circle.architecture.data.entities.PostCommentParameter
import com.dorritor.circle.architecture.data.repositories.comment.CommentRepository

/**
 * [CommentPostUseCase] use case to post a comment
 *
 */
class CommentPostUseCase(
        private val commentRepository: CommentRepository)
    : SingleUseCase<PostCommentParameter, CommentPostUseCase.CommentPostResult>(ComputationScheduler()) {

    /**
     * Failures are not propagated as errors: the returned Single always succeeds, carrying either
     * the posted comment with success true or the caught error with success false, and the
     * original parameters in both cases.
     */
    override fun execute(parameters: PostCommentParameter): Single<CommentPostResult> {
        // The repository call's errors are mapped into a failed CommentPostResult below, so
        // subscribers never see an error signal from this use case.
        return commentRepository.postComment(parameters.postCommentBody)
                .flatMap { comment -> Single.create { emitter ->  emitter.onSuccess(CommentPostResult(parameters, comment, true, null))} }
                .onErrorReturn { error ->  CommentPostResult(parameters,null, false, error)
                }
    }

    /**
     * Wrapper class to store the result of posting a comment
     *
     * @property postCommentParameter request parameter
     * @property commentResponse response after successful request
     * @property success success flag
     * @property error error after failed request
     */
    class CommentPostResult(val postCommentParameter: PostCommentParameter,
                            val commentResponse: Comment?,
                            val success: Boolean,
                            val error: Throwable?)
}
