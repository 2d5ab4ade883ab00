/*
 * Posts a comment and wraps the outcome in a PostResult, so callers read success or failure from
 * its fields rather than from an error signal. A server response gives isSuccess true with the
 * returned comment. Any error gives isSuccess false with the Throwable, and both results keep the
 * original PostCommentItem.
 */
package app.comment.usecase

import com.dorritor.circle.internal.DefaultScheduler
import com.dorritor.circle.architecture.domain.common.UseCase
import app.comment.remote.CommentRemoteDataSource
import app.feed.model.OutfitComment
import app.feed.model.PostCommentItem
import io.reactivex.Single

class PostCommentUseCase(private val commentRepository: CommentRemoteDataSource) :
    UseCase<PostCommentItem, PostCommentUseCase.PostResult>(DefaultScheduler()) {

    override fun buildUseCaseSingle(parameters: PostCommentItem): Single<PostResult> {
        val postCommentResultSingle = commentRepository.postComment(parameters.postCommentBody)
            .flatMap { response ->
                toPostResult(parameters, response)
            }
        // onErrorReturn comes after flatMap, so errors from posting and from building the result
        // both become a failed PostResult.
        return postCommentResultSingle.onErrorReturn {
            toErrorResult(
                parameters,
                it
            )
        }
    }

    private fun toErrorResult(parameters: PostCommentItem, error: Throwable): PostResult{
        return PostResult(parameters, null, false, error)
    }

    private fun toPostResult(parameters: PostCommentItem, response: OutfitComment): Single<PostResult>{
        return Single.create{
            it.onSuccess(PostResult(parameters, response, true, null))
        }
    }

    class PostResult(
        val postCommentParameter: PostCommentItem,
        val response: OutfitComment?,
        val isSuccess: Boolean,
        val error: Throwable?
    )
}
