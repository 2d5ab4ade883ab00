/*
 * Wraps a RenleRiaService so callers pass use-case parameter objects, a CommentLike or a comment
 * id, and get back whatever the service returns, for comment list and detail fetches, like add and
 * removal, and comment deletion.
 */
package app.comment2

import app.comment.usecase2.GetCommentDetailListParams
import app.comment.usecase2.GetCommentListParams
import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.architecture.data.entities.response.explore.item.commnet.CommentLike

/**
 * Thin pass-through to RenleRiaService: each method maps request params to named API arguments
 * and returns the service result unchanged.
 */
class CommentApi(
  private val api: RenleRiaService
) {

  fun getComments(
    params: GetCommentListParams
  ) = api.getCommentList(l1Code = params.l1Code, page = params.page)

  /**
   * All four detail parameters are passed by name, so their order in the service signature does
   * not matter here.
   */
  fun getCommentDetails(
    params: GetCommentDetailListParams
  ) = api.getCommentDetailList(
    commentId = params.commentId,
    withComment = params.withComment,
    pagination = params.pagination,
    page = params.page
  )

  fun addLike(
    commentLike: CommentLike
  ) = api.postCommentLike(commentLike)

  fun deleteLike(
    commentLike: CommentLike
  ) = api.deleteCommentLike(commentLike)

  fun deleteComment(
    commentId: String
  ) = api.deleteItemComment(commentId)
}
