/*
 * Exposes a comment operation as a CompletableUseCase. It forwards commentId from
 * CommentIdParameters to the data source's unDeleteComment and completes or errors exactly as that
 * call does.
 */
package app.comment.usecase

import com.dorritor.circle.architecture.domain.common.CompletableUseCase
import app.usecase.CompletableUseCaseParams
import app.comment.remote.CommentRemoteDataSource
import app.feed.model.CommentIdParameters
import io.reactivex.Completable

class RemoveCommentReactionUseCase(private val commentRepository: CommentRemoteDataSource) :
    CompletableUseCase<CommentIdParameters>(CompletableUseCaseParams()) {

    override fun buildUseCaseCompletable(parameters: CommentIdParameters): Completable {
        return commentRepository.unDeleteComment(parameters.commentId)
    }
}
