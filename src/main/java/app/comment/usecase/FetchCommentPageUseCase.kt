/*
 * Runs a paged search as a UseCase on DefaultScheduler. The query and page from SearchParameters
 * go to the comment data source's searchHashtag, and its Single of Comments is returned unchanged.
 */
package app.comment.usecase

import com.dorritor.circle.internal.DefaultScheduler
import com.dorritor.circle.architecture.domain.common.UseCase
import app.comment.remote.CommentRemoteDataSource
import app.feed.model.SearchParameters
import io.reactivex.Single

class FetchCommentPageUseCase(private val commentRepository: CommentRemoteDataSource) :
    UseCase<SearchParameters, @JvmSuppressWildcards Comments>(DefaultScheduler()) {

    override fun buildUseCaseSingle(parameters: SearchParameters): Single<Comments> {
        return commentRepository.searchHashtag(parameters.query, parameters.page)
    }
}
