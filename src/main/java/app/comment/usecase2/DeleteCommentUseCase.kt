/*
 * Deletes a comment by id through the repository and returns the response as a Single. Execute
 * throws if it is given null.
 */
package app.comment.usecase2

import app.comment2.CommentApi
import com.dorritor.circle.architecture.domain.common.UseCase
import com.dorritor.circle.architecture.data.entities.response.explore.item.commnet.DeleteCommentResponse
import io.reactivex.Single

class DeleteCommentUseCase(private val commentRepository: CommentApi) : UseCase<CommentParameter, DeleteCommentResponse>() {

    override fun execute(parameters: CommentParameter?): Single<DeleteCommentResponse> = deleteComment(parameters as CommentParameter)

    /**
     * Only the id goes to the repository. isReply is set on the response with setReply, so
     * subscribers can tell whether a reply was deleted.
     */
    fun deleteComment(parameter: CommentParameter): Single<DeleteCommentResponse> =
            commentRepository.deleteComment(parameter.commentId)
                    .map { it.apply { this.setReply(parameter.isReply) } }

}
