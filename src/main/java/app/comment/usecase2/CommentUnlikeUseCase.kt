/*
 * Flow use case that hands a CommentLike to the repository's addLike call. Execute casts its
 * nullable parameter, so passing null throws.
 */
package app.comment.usecase2

import app.comment2.CommentApi
import com.dorritor.circle.architecture.data.entities.response.explore.item.commnet.CommentLike
import com.dorritor.circle.architecture.domain.common.FlowUseCase

class CommentUnlikeUseCase(private val commentRepository: CommentApi) : FlowUseCase<CommentLike, Unit>() {

    override fun execute(parameters: CommentLike?) = unlikeComment(parameters as CommentLike)

    protected fun unlikeComment(parameter: CommentLike) = commentRepository.addLike(parameter)
}
