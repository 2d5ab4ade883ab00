/*
 * Thin remote layer for comments. Each method passes its arguments unchanged to one
 * RenleRiaService call and returns that call's result as it is, so paging, types and errors are
 * decided by the service. Hashtag search goes through searchHashtagOld, and username lookup goes
 * through getUserIdFromUsername.
 */
package app.comment.remote

import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.architecture.data.entities.request.SendPostCommentRequest
import com.dorritor.circle.data.source.remote.request.PostCommentBody

class CommentRemoteDataSource(private val api: RenleRiaService) {

    fun getComments(imgID: Int, offset: Int, limit: Int, type: Int) =
            api.getComments(imgID, offset, limit, type)

    fun postComment(commentBody: PostCommentBody) = api.postComment(commentBody)
    fun postItemComment(commentBody: SendPostCommentRequest) = api.postItemComment(commentBody)
    fun deleteComment(commentId: Int) = api.deleteComment(commentId)
    fun unDeleteComment(commentId: Int) = api.unDeleteComment(commentId)
    fun searchHashtag(keyWord: String, page: Int) =
            api.searchHashtagOld(keyWord, page)

    fun getUserIdFromUsername(username: String) =
            api.getUserIdFromUsername(username)
}
