/*
 * Loads a page of comments and fills in each author's profile before emitting the response. The
 * first repository call fetches the page; if it holds comments, their author ids plus the parent
 * comment's author id go in one comma-joined request to the initial-page repository, and the
 * returned users are matched back by idUserApp. Matching sets userApp on the response's own
 * objects, so the emitted CommentResponse is the fetched instance, changed in place. Errors from
 * either request reach the subscriber unchanged, since no error handling is added.
 */
package com.dorritor.circle.architecture.domain.usecases.comment

import android.annotation.SuppressLint
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.data.model.UserGalroLio
import io.reactivex.Single
import com.dorritor.circle.architecture.data.repositories.search.initial.InitialPageRepository
import com.dorritor.circle.architecture.domain.common.ComputationScheduler
import com.dorritor.circle.architecture.data.entities.CommentResponse
import com.dorritor.circle.architecture.data.entities.InitialPageTrendingUserEntity
import model.PagingParameter
import com.dorritor.circle.architecture.data.repositories.comment.CommentRepository

/**
 * [GetCommentUseCase] use case to get a comment list with the users' details
 */
class GetCommentUseCase(
        private val commentRepository: CommentRepository,
        private val initialPageRepository: InitialPageRepository)
    : SingleUseCase<PagingParameter, CommentResponse>(ComputationScheduler()) {

    @SuppressLint("CheckResult")
    override fun execute(parameter: PagingParameter): Single<CommentResponse> {
        // The four paging fields are passed straight through to the repository in this order.
        return commentRepository.getComments(parameter.outfitId, parameter.limit, parameter.sinceId, parameter.parentCommentId)
            .flatMap { commentResponse: CommentResponse ->
                val result = commentResponse.result
                if(result.isNotEmpty()) {
                    // Kept mutable so the parent comment's author can be appended; there is one
                    // entry per comment, so an author with several comments appears several times.
                    val ids: MutableList<Int> = result
                        .map { it.idUserApp }.toMutableList()
                    val lastCommentId = commentResponse.parentComment
                    // An idUserApp of 0 is treated as having no author and is kept out of the
                    // lookup.
                    if(lastCommentId != null && lastCommentId.idUserApp != 0) {
                        ids.add(lastCommentId.idUserApp)
                    }
                    // Example: comments by users 5, 7 and 5 under a parent comment by user 9 give
                    // the string "5,7,5,9".
                    val idsStr = ids.joinToString(",");
                    initialPageRepository.getInitialPageTrendingUser(idsStr).flatMap { it: InitialPageTrendingUserEntity ->
                        //construct userDetail for comment
                        val users = it.trendingUsers
                        // With no users returned, no userApp is set and the response is emitted as
                        // fetched.
                        if (users != null) {
                            for (userDetail in users) {
                                for (resultObject in result) {
                                    if (resultObject.idUserApp == userDetail.idUserApp) {
                                        // Every comment by this user gets its own
                                        // UserGalroLio, so one user with several comments
                                        // fills all of them.
                                        resultObject.userApp = (
                                            UserGalroLio(
                                                userDetail.idUserApp,
                                                userDetail.userName,
                                                userDetail.nickName,
                                                userDetail.userProfileImageUrl,
                                                userDetail.badgeUrl
                                            )
                                        )
                                    }
                                }

                                // The parent comment is filled separately because it is not part
                                // of result; the same zero guard as above applies.
                                if (lastCommentId != null && lastCommentId.idUserApp != 0 && lastCommentId.idUserApp == userDetail.idUserApp) {
                                    lastCommentId.userApp = (
                                        UserGalroLio(
                                            userDetail.idUserApp,
                                            userDetail.userName,
                                            userDetail.nickName,
                                            userDetail.userProfileImageUrl,
                                            userDetail.badgeUrl
                                        )
                                    )
                                }
                            }
                        }
                        // Emits the same commentResponse instance, now carrying the attached
                        // users.
                        Single.just(commentResponse)
                    }
                } else {
                    // An empty page skips the user request, so a parent comment is emitted without
                    // userApp being set here.
                    Single.just(commentResponse)
                }
            }

    }
}
