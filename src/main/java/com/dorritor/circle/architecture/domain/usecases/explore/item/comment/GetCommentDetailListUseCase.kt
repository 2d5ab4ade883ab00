/*
 * Fetches the detail list for one comment: execute forwards the whole GetCommentDetailListParams,
 * including its withComment and pagination flags, to CommentRepository.getCommentDetailList and
 * returns that Single as is.
 */
package com.dorritor.circle.architecture.domain.usecases.explore.item.comment

import com.dorritor.circle.architecture.data.entities.response.explore.item.commnet.CommentDetailListResponse
import com.dorritor.circle.architecture.data.repositories.explore.comment.CommentRepository
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import io.reactivex.Single
import javax.inject.Inject

/**
 * Extends SingleUseCase with no constructor argument, unlike GetFeedListUseCase, which passes an
 * AsyncSingleTransformer.
 */
class GetCommentDetailListUseCase @Inject constructor(
    val commentRepository: CommentRepository,
) :
    SingleUseCase<GetCommentDetailListParams, CommentDetailListResponse>() {
    override fun execute(parameter: GetCommentDetailListParams): Single<CommentDetailListResponse> {
        return commentRepository.getCommentDetailList(parameter)
    }
}
