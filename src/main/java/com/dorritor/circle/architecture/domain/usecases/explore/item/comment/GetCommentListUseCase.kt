/*
 * Loads one page of the comment list: execute hands the GetCommentListParams to
 * CommentRepository.getCommentList and returns its Single untouched, so the page number is not
 * adjusted or validated here.
 */
package com.dorritor.circle.architecture.domain.usecases.explore.item.comment

import com.dorritor.circle.architecture.data.entities.response.explore.item.commnet.CommentListResponse
import com.dorritor.circle.architecture.data.repositories.explore.comment.CommentRepository
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import io.reactivex.Single
import javax.inject.Inject

/**
 * Built through injection with only the CommentRepository, which its sibling comment use cases
 * also take.
 */
class GetCommentListUseCase @Inject constructor(
    val commentRepository: CommentRepository,
) :
    SingleUseCase<GetCommentListParams, CommentListResponse>() {
    override fun execute(parameter: GetCommentListParams): Single<CommentListResponse> {
        return commentRepository.getCommentList(parameter)
    }
}
