package com.dorritor.circle.architecture.domain.usecases.comment

import android.annotation.SuppressLint
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.data.model.UserGalroLio
import io.reactivex.Single
import com.dorritor.circle.architecture.data.repositories.search.initial.InitialPageRepository
import com.dorritor.circle.architecture.domain.common.ComputationScheduler
import com.dorritor.circle.architecture.data.entities.response.explore.item.commnet.CommentListResponse
import wa.CommentRequest
import wa.InitialPageTrending
import com.dorritor.circle.architecture.data.repositories.comment.CommentRepository

/**
 * [GetCommentUseCase] use case to get a comment list with the users' details
 */
class GetCommentUseCase(
        private val commentRepository: CommentRepository,
        private val initialPageRepository: InitialPageRepository)
    : SingleUseCase<CommentRequest, CommentListResponse>(ComputationScheduler()) {

    /**
     * The inner user lookup is returned from the flatMap-style operator, so its result is used
     * even though the lint check cannot see that.
     */
    @SuppressLint("CheckResult")
    override fun execute(parameter: CommentRequest): Single<CommentListResponse> {
        // The parent comment id is passed through, so the same call serves top-level comment pages
        // and reply pages.
        return commentRepository.getComments(parameter.outfitId(), parameter.page(), parameter.limit(), parameter.parentCommentId())
            .flatMap { commentResponse: CommentListResponse ->
                val result = commentResponse.getResult()
                // An empty page skips the user lookup entirely and returns the response unchanged.
                if(result.isNotEmpty()) {
                    val ids: MutableList<Int> = result
                        .map { it.userId() }.toMutableList()
                    // The parent comment's author is added to the id list so its user details can
                    // be filled in with the same single request.
                    val lastCommentId = commentResponse.parentComment()
                    // A user id of 0 is treated as absent and is neither requested nor matched.
                    if(lastCommentId != null && lastCommentId.userId() != 0) {
                        ids.add(lastCommentId.userId())
                    }
                    // Ids are sent as one comma-separated string, for example users 5, 9 and 5
                    // become "5,9,5"; duplicates are not removed.
                    val idsStr = ids.joinToString(",");
                    initialPageRepository.getInitialPageTrending(idsStr).flatMap { it: InitialPageTrending ->
                        //construct userDetail for comment
                        val users = it.users()
                        // If the lookup returns no users, the comments are returned without user
                        // details rather than failing.
                        if (users != null) {
                            for (userDetail in users) {
                                for (resultObject in result) {
                                    if (resultObject.userId() == userDetail.userId()) {
                                        // Every comment by this user gets its own
                                        // UserGalroLio, so one user with several comments
                                        // fills all of them.
                                        resultObject.setUserGalroLio(
                                            UserGalroLio(
                                                userDetail.userId(),
                                                userDetail.userName(),
                                                userDetail.displayName(),
                                                userDetail.avatarUrl(),
                                                userDetail.profileUrl()
                                            )
                                        )
                                    }
                                }

                                // The zero check repeats the rule above, so a parent with user id
                                // 0 is never given details even if a user 0 is returned.
                                if (lastCommentId != null && lastCommentId.userId() != 0 && lastCommentId.userId() == userDetail.userId()) {
                                    lastCommentId.setUserGalroLio(
                                        UserGalroLio(
                                            userDetail.userId(),
                                            userDetail.userName(),
                                            userDetail.displayName(),
                                            userDetail.avatarUrl(),
                                            userDetail.profileUrl()
                                        )
                                    )
                                }
                            }
                        }
                        // The same response object is returned; the details were written into its
                        // comments in place.
                        Single.just(commentResponse)
                    }
                } else {
                    Single.just(commentResponse)
                }
            }

    }
}
