/*
 * Single-based use case that forwards GetCommentListParams unchanged to the repository's
 * getComments. Execute casts the nullable argument, so calling it with null throws.
 */
package app.comment.usecase2

import app.comment2.CommentApi
import com.dorritor.circle.architecture.domain.common.UseCase
import io.reactivex.Single

class GetCommentListUseCase(private val commentRepository: CommentApi) : UseCase<GetCommentListParams, CommentListResponse>() {

    override fun execute(parameter: GetCommentListParams?): Single<CommentListResponse> = getCommentList(parameter as GetCommentListParams)

    fun getCommentList(parameter: GetCommentListParams) = commentRepository.getComments(parameter)

}
