/*
 * Loads a page of Comments by passing the String parameter straight to getCommentPage on the
 * comment data source. That Single is returned unchanged through a UseCase on DefaultScheduler.
 */
package app.comment.usecase

import com.dorritor.circle.internal.DefaultScheduler
import com.dorritor.circle.architecture.domain.common.UseCase
import app.comment.remote.CommentRemoteDataSource
import io.reactivex.Single

class FetchCommentsUseCase(
    private val commentRepository: CommentRemoteDataSource) :
    UseCase<String, @JvmSuppressWildcards Comments>(DefaultScheduler()) {

    override fun buildUseCaseSingle(parameters: String): Single<Comments> {
        return commentRepository.getCommentPage(parameters)
    }
}
