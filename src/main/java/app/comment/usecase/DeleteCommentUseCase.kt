/*
 * Exposes deleting one comment as a CompletableUseCase. The Completable built here forwards
 * commentId from CommentIdParameters to the data source's deleteComment, so it completes or errors
 * exactly as that call does.
 */
package app.comment.usecase

import com.dorritor.circle.architecture.domain.common.CompletableUseCase
import app.usecase.CompletableUseCaseParams
import app.comment.remote.CommentRemoteDataSource
import app.feed.model.CommentIdParameters
import io.reactivex.Completable

class DeleteCommentUseCase(private val commentRepository: CommentRemoteDataSource) :
    CompletableUseCase<CommentIdParameters>(CompletableUseCaseParams()) {

    override fun buildUseCaseCompletable(parameters: CommentIdParameters): Completable {
        return commentRepository.deleteComment(parameters.commentId)
    }
}
