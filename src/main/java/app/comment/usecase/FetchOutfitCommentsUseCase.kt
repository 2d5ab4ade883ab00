/*
 * Loads a page of replies under a parent comment, attaches commenter profiles, and emits the
 * result paired with the caller's CommentReplyState. It follows the same steps as the outfit
 * comment fetch: fetch the page, look up all authors in one batch, then set userApp on each
 * matching reply in place. Unlike that fetch, the parent comment's author is neither requested nor
 * filled in.
 */
package app.comment.usecase

import com.dorritor.circle.internal.DefaultScheduler
import com.dorritor.circle.architecture.domain.common.UseCase
import app.comment.remote.CommentRemoteDataSource
import app.feed.model.CommentReplyState
import app.feed.model.CommentResponse
import app.feed.model.OpenReplyState
import app.feed.model.OutfitComment
import app.feed.model.TrendingUserList
import app.initialpage.data.InitialPageRepository
import com.dorritor.circle.data.model.UserGalroLio
import io.reactivex.Single

class FetchOutfitCommentsUseCase(
    private val commentRepository: CommentRemoteDataSource,
    private val initialPageRepository: InitialPageRepository
) : UseCase<CommentReplyState, OpenReplyState>(DefaultScheduler()) {

    /**
     * The reply page is keyed by the parent comment's idOutfitComment, which is passed after
     * currentPage, pageCount and level in this positional order.
     */
    override fun buildUseCaseSingle(parameters: CommentReplyState): Single<OpenReplyState> {
        return commentRepository.getComments(
            parameters.currentPage,
            parameters.pageCount,
            parameters.level,
            parameters.parentComment.idOutfitComment
        )
            .flatMap { attachOutfitsToComments(it, parameters) }
    }

    private fun attachOutfitsToComments(
        commentResponse: CommentResponse,
        replyState: CommentReplyState
    ): Single<OpenReplyState> {
        val results = commentResponse.result
        if (results.isNotEmpty()) {
            val userIds = results.map { it.idUserApp }
            return initialPageRepository.getUsersPage(userIds.joinToString(",")).flatMap { data ->
                attachOutfitDetails(commentResponse, replyState, results, data)
            }
        }
        // An empty page skips the lookup, but it is still wrapped, so callers always receive an
        // OpenReplyState.
        return Single.just(OpenReplyState(commentResponse, replyState))
    }

    private fun attachOutfitDetails(
        commentResponse: CommentResponse,
        replyState: CommentReplyState,
        list: List<OutfitComment>,
        initialPageTrending: TrendingUserList
    ): Single<OpenReplyState> {
        // A null items list leaves every reply's userApp unset. A user missing from the lookup
        // leaves only that reply unchanged.
        initialPageTrending.items?.map { user ->
            list.map { commentDetail ->
                if (commentDetail.idUserApp == user.idUserApp) {
                    commentDetail.userApp = UserGalroLio(
                        user.idUserApp,
                        user.userName,
                        user.nickName,
                        user.userProfileImageUrl,
                        user.badgeUrl
                    )
                }
            }
        }
        return Single.just(OpenReplyState(commentResponse, replyState))
    }
}
