/*
 * Flow use case that hands a CommentLike to the repository's deleteLike call. The cast in execute
 * throws on a null parameter.
 */
package app.comment.usecase2

import app.comment2.CommentApi
import com.dorritor.circle.architecture.data.entities.response.explore.item.commnet.CommentLike
import com.dorritor.circle.architecture.domain.common.FlowUseCase

class CommentLikeUseCase(private val commentRepository: CommentApi) : FlowUseCase<CommentLike, Unit>() {
    override fun execute(parameters: CommentLike?) = likeComment(parameters as CommentLike)

    protected fun likeComment(parameter: CommentLike) = commentRepository.deleteLike(parameter)
}
