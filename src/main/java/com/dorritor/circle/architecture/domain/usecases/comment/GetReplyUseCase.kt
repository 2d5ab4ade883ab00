/*
 * Loads a page of replies under one parent comment, attaches each reply author's profile, and
 * wraps the result with the request state in an OpenReplyState. Author ids from the page go in one
 * comma-joined request to the initial-page repository and are matched back by idUserApp, setting
 * userApp on the fetched reply objects in place. Unlike the comment list use case, the parent
 * comment's own author is not looked up.
 */
package com.dorritor.circle.architecture.domain.usecases.comment

import android.annotation.SuppressLint
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.data.model.UserGalroLio
import io.reactivex.Single
import com.dorritor.circle.architecture.data.repositories.search.initial.InitialPageRepository
import com.dorritor.circle.architecture.domain.common.ComputationScheduler
import app.feed.model.CommentReplyState
import app.feed.model.OpenReplyState
import com.dorritor.circle.architecture.data.repositories.comment.CommentRepository

/**
 * [GetReplyUseCase] use case to get outfit reply response
 */
class GetReplyUseCase(
        private val commentRepository: CommentRepository,
        private val initialPageRepository: InitialPageRepository)
    : SingleUseCase<CommentReplyState, OpenReplyState>(ComputationScheduler()) {

    @SuppressLint("CheckResult")
    override fun execute(parameter: CommentReplyState): Single<OpenReplyState> {
        // targetId, pageCount, level and the parent's idOutfitComment fill the argument positions
        // that GetCommentUseCase uses for outfitId, limit, sinceId and parentCommentId.
        return commentRepository.getComments(parameter.targetId, parameter.pageCount, parameter.level, parameter.parentComment.idOutfitComment)
                .flatMap { commentListResponse ->
                    val result = commentListResponse.result
                    if (result.isNotEmpty()) {
                        // Ids are neither deduplicated nor filtered for 0, so replies by users 3,
                        // 3 and 8 send "3,3,8".
                        val ids = result
                                .map{
                                    it.idUserApp
                                }
                        initialPageRepository.getInitialPageTrendingUser(ids.joinToString(",")).flatMap {
                            //construct userDetail for reply
                            val users = it.trendingUsers
                            // A null user list leaves userApp unset on every reply, but the state
                            // is still emitted.
                            if (users != null) {
                                for (userDetail in users) {
                                    for (resultObject in result) {
                                        if (resultObject.idUserApp == userDetail.idUserApp) {
                                            resultObject.userApp = UserGalroLio(userDetail.idUserApp, userDetail.userName, userDetail.nickName, userDetail.userProfileImageUrl, userDetail.badgeUrl)
                                        }
                                    }
                                }
                            }
                            Single.just(OpenReplyState(commentListResponse, parameter))
                        }
                    } else {
                        // An empty page emits the state without a user request; both branches keep
                        // the original parameter.
                        Single.just(OpenReplyState(commentListResponse, parameter))
                    }
                }
    }
}
