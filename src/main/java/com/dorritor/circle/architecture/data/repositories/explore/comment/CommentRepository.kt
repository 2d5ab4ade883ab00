/*
 * Gives the comment screens their list, reply-detail, like and delete operations by unpacking the
 * use-case parameter objects into the named arguments of RenleRiaService.
 */
package com.dorritor.circle.architecture.data.repositories.explore.comment

import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.architecture.data.entities.response.explore.item.commnet.CommentDetailListResponse
import com.dorritor.circle.architecture.data.entities.response.explore.item.commnet.CommentLike
import com.dorritor.circle.architecture.data.entities.response.explore.item.commnet.CommentListResponse
import com.dorritor.circle.architecture.data.entities.response.explore.item.commnet.DeleteCommentResponse
import com.dorritor.circle.architecture.domain.usecases.explore.item.comment.GetCommentDetailListParams
import com.dorritor.circle.architecture.domain.usecases.explore.item.comment.GetCommentListParams
import io.reactivex.Single
import javax.inject.Inject

/**
 * Every call is delegated straight to RenleRiaService with no caching or retry. Errors reach the
 * caller through the returned Single.
 */
class CommentRepository @Inject constructor(
    private val api: RenleRiaService
) {

    /**
     * Only l1Code and page are read from the params, and l1Code is passed as the service argument
     * l1code.
     */
    fun getCommentList(params: GetCommentListParams): Single<CommentListResponse> {
        return api.getCommentList(l1code = params.l1Code, page = params.page)
    }

    /**
     * All four fields of GetCommentDetailListParams are forwarded unchanged, with commentId
     * becoming the service's id argument.
     */
    fun getCommentDetailList(params: GetCommentDetailListParams): Single<CommentDetailListResponse> {
        return api.getCommentDetailList(
            id = params.commentId,
            withComment = params.withComment,
            pagination = params.pagination,
            page = params.page
        )
    }

    /**
     * Emits the CommentLike the service returns, not the argument, so anything the service sets
     * reaches the caller only through the emitted value.
     */
    fun postCommentLike(commentLike: CommentLike): Single<CommentLike> {
        return api.postCommentLike(commentLike = commentLike)
    }

    /**
     * Takes the same CommentLike shape as postCommentLike, so the like to remove is identified by
     * that object and not by a separate id.
     */
    fun deleteCommentLike(commentLike: CommentLike): Single<CommentLike> {
        return api.deleteCommentLike(commentLike = commentLike)
    }

    /**
     * Deletion is keyed by the comment id string alone.
     */
    fun deleteItemComment(commentId: String): Single<DeleteCommentResponse> {
        return api.deleteItemComment(id = commentId)
    }
}
