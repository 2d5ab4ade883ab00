package com.dorritor.circle.architecture.domain.usecases.comment

import android.annotation.SuppressLint
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.data.model.UserGalroLio
import io.reactivex.Single
import com.dorritor.circle.architecture.data.repositories.search.initial.InitialPageRepository
import com.dorritor.circle.architecture.domain.common.ComputationScheduler
import wa.ReplyParameter
import wa.ReplyResponse
import com.dorritor.circle.architecture.data.repositories.comment.CommentRepository

/**
 * [GetReplyUseCase] use case to get outfit reply response
 */
class GetReplyUseCase(
        private val commentRepository: CommentRepository,
        private val initialPageRepository: InitialPageRepository)
    : SingleUseCase<ReplyParameter, ReplyResponse>(ComputationScheduler()) {

    /**
     * The user lookup Single is returned from the operator and subscribed through the chain, so
     * its result is not discarded.
     */
    @SuppressLint("CheckResult")
    override fun execute(parameter: ReplyParameter): Single<ReplyResponse> {
        // Replies are fetched as the comment page under the given parent comment's id.
        return commentRepository.getComments(parameter.outfitId(), parameter.page(), parameter.limit(), parameter.parentComment().commentId())
                .flatMap { commentListResponse ->
                    val result = commentListResponse.getResult()
                    // An empty reply page skips the user lookup and wraps the response as it is.
                    if (result.isNotEmpty()) {
                        val ids = result
                                .map{
                                    it.userId()
                                }
                        // Authors of the replies are fetched in one request using a
                        // comma-separated id list; repeated ids are sent repeatedly.
                        initialPageRepository.getInitialPageTrending(ids.joinToString(",")).flatMap {
                            //construct userDetail for reply
                            val users = it.users()
                            // Without users, the replies keep no user details but the response
                            // still succeeds.
                            if (users != null) {
                                for (userDetail in users) {
                                    for (resultObject in result) {
                                        if (resultObject.userId() == userDetail.userId()) {
                                            // Details are set in place on each matching reply, so
                                            // several replies by one user all receive them.
                                            resultObject.setUserGalroLio(UserGalroLio(userDetail.userId(), userDetail.userName(), userDetail.displayName(), userDetail.avatarUrl(), userDetail.profileUrl()))
                                        }
                                    }
                                }
                            }
                            // The request parameter travels with the response so callers can tell
                            // which parent comment the page belongs to.
                            Single.just(ReplyResponse(commentListResponse, parameter))
                        }
                    } else {
                        Single.just(ReplyResponse(commentListResponse, parameter))
                    }
                }
    }
}
