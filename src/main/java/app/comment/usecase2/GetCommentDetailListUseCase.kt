/*
 * Single-based use case that passes GetCommentDetailListParams unchanged to the repository's
 * getCommentDetails. Execute casts its nullable argument, so null throws before reaching the
 * repository.
 */
package app.comment.usecase2

import app.comment2.CommentApi
import com.dorritor.circle.architecture.domain.common.UseCase
import io.reactivex.Single

class GetCommentDetailListUseCase(private val commentRepository: CommentApi) : UseCase<GetCommentDetailListParams, CommentDetailListResponse>() {

    override fun execute(parameters: GetCommentDetailListParams?): Single<CommentDetailListResponse> = getCommentDetailList(parameters as GetCommentDetailListParams)

    fun getCommentDetailList(parameter: GetCommentDetailListParams): Single<CommentDetailListResponse> = commentRepository.getCommentDetails(parameter)

}
