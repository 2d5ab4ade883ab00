/*
 * Fetches a page of comments for an outfit, then fills in each comment's userApp from a second,
 * batched user lookup. buildUseCaseSingle requests the comments. attachOutfitsToComments collects
 * the commenters' ids plus the parent comment's author and asks InitialPageRepository for those
 * users. attachOutfitDetails then writes a UserGalroLio into each matching comment. Comments are
 * changed in place and the same CommentResponse is emitted, so a failed user lookup fails the
 * whole Single.
 */
package app.comment.usecase

import com.dorritor.circle.internal.DefaultScheduler
import com.dorritor.circle.architecture.domain.common.UseCase
import app.comment.remote.CommentRemoteDataSource
import app.feed.model.CommentResponse
import app.feed.model.CommentsWithOutfitsRequest
import app.feed.model.OutfitComment
import app.feed.model.TrendingUserList
import app.initialpage.data.InitialPageRepository
import com.dorritor.circle.data.model.UserGalroLio
import io.reactivex.Single

class FetchCommentsWithOutfitsUseCase(
    private val commentRepository: CommentRemoteDataSource,
    private val initialPageRepository: InitialPageRepository
) :
    UseCase<CommentsWithOutfitsRequest, CommentResponse>(DefaultScheduler()) {

    override fun buildUseCaseSingle(parameters: CommentsWithOutfitsRequest): Single<CommentResponse> {
        return commentRepository.getComments(
            parameters.outfitId,
            parameters.page,
            parameters.limit,
            sinceId = parameters.sinceId
        )
            .flatMap { attachOutfitsToComments(it) }
    }

    private fun attachOutfitsToComments(commentResponse: CommentResponse): Single<CommentResponse> {
        val results = commentResponse.result
        if (results.isNotEmpty()) {
            // toMutableList lets the parent author be appended. Duplicate ids are kept, so three
            // comments by user 7 send "7,7,7".
            val userIds = results.map { it.idUserApp }.toMutableList()
            val parentComment = commentResponse.parentComment
            // An author id of 0 counts as no author, so it is never requested.
            if (parentComment != null && parentComment.idUserApp != 0) {
                userIds.add(parentComment.idUserApp)
            }
            // All ids go in one comma-joined string, so [5, 9, 12] becomes "5,9,12".
            return initialPageRepository.getUsersPage(userIds.joinToString(",")).flatMap { data ->
                attachOutfitDetails(commentResponse, results, data)
            }
        }
        // With no comments, the user lookup is skipped even when a parent comment exists, and the
        // response is emitted as fetched.
        return Single.just(commentResponse)
    }

    private fun attachOutfitDetails(
        commentResponse: CommentResponse,
        list: List<OutfitComment>,
        initialPageTrending: TrendingUserList
    ): Single<CommentResponse> {
        // Every returned user is compared with every comment, so the work grows as users times
        // comments. A null items list leaves all comments untouched, and a comment whose author is
        // not returned keeps its previous userApp.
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
            // The parent comment is filled the same way, but only when its author id is nonzero.
            commentResponse.parentComment?.let { commentDetail ->
                if (commentDetail.idUserApp != 0
                    && commentDetail.idUserApp == user.idUserApp
                ) {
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
        return Single.just(commentResponse)
    }
}
