/*
 * Declares the link between comment rows and the object that handles their events: each row calls
 * these callbacks, and an observer reads the LiveData streams listed below. Rows in this package
 * keep one instance, hand it to their data binding as vm, and call onHttpStateClicked and
 * onMentionClicked from their own click listeners. ItemCommentItemFactory passes an
 * ItemCommentViewModel as this instance. Several names appear both as a method and as a LiveData
 * property, for example addComment, onRetryClick and navigateToCommentDetail.
 */
package com.dorritor.circle.architecture.ui.explore.item.comment

import android.view.View

import androidx.lifecycle.LiveData

import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.data.entities.request.SendPostCommentRequest
import com.dorritor.circle.architecture.data.entities.response.explore.item.commnet.Author
import app.explore.comment.CommentItemBusinessModel
import app.explore.comment.UpdateLikeStar

import kotlin.Pair

interface CommentLikeDelegate {
    fun onStarClicked(comment: CommentItemBusinessModel)

    /**
     * The rows pass the comment's own httpState field here, together with the mention text that
     * was tapped.
     */
    fun onMentionClicked(
        comment: CommentItemBusinessModel,
        userName: String,
        httpState: Int
    )

    fun onHttpStateClicked(
        comment: CommentItemBusinessModel,
        httpState: Int
    )

    fun onOpenProfileClicked(
        user: Author,
        isUserId: Boolean,
        httpState: Int
    )

    fun onCommentClicked(comment: CommentItemBusinessModel)

    fun onRetryClick(comment: CommentItemBusinessModel)

    fun onShowOptionClicked(
        comment: CommentItemBusinessModel,
        view: View
    )

    fun navigateToCommentDetail(comment: CommentItemBusinessModel)

    fun addComment(sendComment: SendPostCommentRequest)

    fun updatePostCommentResponse(httpState: HttpStateBusinessModel)

    fun sendLikeFireBase(comment: CommentItemBusinessModel)

    fun apiError(throwable: Throwable)

    val postComment: LiveData<CommentItemBusinessModel>

    val addComment: LiveData<SendPostCommentRequest>

    val updatedStar: LiveData<UpdateLikeStar>

    /**
     * The navigation, option, profile and error streams wrap their values in Event. The comment,
     * star, retry and like streams carry plain values.
     */
    val navigateToCommentDetail: LiveData<Event<CommentItemBusinessModel>>

    val showOptionAction: LiveData<Event<Pair<CommentItemBusinessModel, View>>>

    val updatePostCommentResponse: LiveData<HttpStateBusinessModel>

    val onRetryClick: LiveData<CommentItemBusinessModel>

    val likeFirebase: LiveData<CommentItemBusinessModel>

    val navigateToUserProfile: LiveData<Event<Pair<Author, Boolean>>>

    val apiError: LiveData<Event<Throwable>>
}
