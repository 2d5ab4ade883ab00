/*
 * Thin pass-through over RenleRiaService for reading, posting, deleting and restoring comments,
 * plus helpers for mention hashtags and for resolving usernames to ids. Each method forwards its
 * arguments to one service call and returns that call's stream unchanged. Request timing,
 * threading and errors therefore come entirely from the service layer.
 */
package com.dorritor.circle.architecture.data.repositories.comment

import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.architecture.data.entities.Comment
import com.dorritor.circle.architecture.data.entities.CommentResponse
import com.dorritor.circle.architecture.data.entities.request.SendPostCommentRequest
import com.dorritor.circle.architecture.data.entities.response.SendItemCommentResponse
import com.dorritor.circle.data.source.remote.request.PostCommentBody
import com.dorritor.circle.data.source.remote.response.HashtagResponse
import com.dorritor.circle.data.source.remote.response.UserIdResponse
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Comment operations over RenleRiaService. Most calls return RxJava types, while postItemComment
 * returns a coroutine Flow, so callers need both styles.
 */
class CommentRepository @Inject constructor(
    private val api: RenleRiaService,
) {
    /**
     * All four ints go to api.getComments in the same order, and nothing is checked or defaulted
     * here.
     */
    fun getComments(
        idOutfit: Int,
        resultLimit: Int,
        sinceId: Int,
        replyTo: Int,
    ): Single<CommentResponse> {
        return api.getComments(idOutfit, resultLimit, sinceId, replyTo)
    }

    fun getMentionHashtag(keyWord: String, resultLimit: Int): Single<HashtagResponse> {
        return api.searchHashtagOld(keyWord, resultLimit)
    }

    fun postComment(commentBody: PostCommentBody): Single<Comment> =
        api.postComment(commentBody)

    fun deleteComment(idOutfitComment: Int): Completable = api.deleteComment(idOutfitComment)

    /**
     * Counterpart of deleteComment with the same id type. Both complete without a value, so a
     * caller learns only success or failure.
     */
    fun unDeleteComment(idOutfitComment: Int): Completable =
        api.unDeleteComment(idOutfitComment)

    fun getUserIdFromUsername(username: String): Single<UserIdResponse> =
        api.getUserIdFromUsername(username)

    /**
     * Takes a SendPostCommentRequest, a different body type from postComment's PostCommentBody,
     * and answers with a SendItemCommentResponse instead of a Comment.
     */
    fun postItemComment(commentBody: SendPostCommentRequest): Flow<SendItemCommentResponse> =
        api.postItemComment(commentBody)
}
