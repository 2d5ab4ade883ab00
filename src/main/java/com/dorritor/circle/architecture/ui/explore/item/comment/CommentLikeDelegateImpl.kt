package com.dorritor.circle.architecture.ui.explore.item.comment

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.comment.usecase2.CommentLikeUseCase
import app.comment.usecase2.CommentUnlikeUseCase
import app.comment3.CommentMedia
import app.comment3.SendItemCommentResult
import app.explore.comment.CommentItemBusinessModel
import app.explore.comment.UpdateLikeStar
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.SuccessResource as Success
import com.dorritor.circle.architecture.data.entities.request.SendPostCommentRequest
import com.dorritor.circle.data.model.Author
import com.dorritor.circle.architecture.data.entities.response.explore.item.commnet.CommentLike
import com.dorritor.circle.architecture.ui.explore.item.comment.businessmodel.HttpState
import kotlinx.coroutines.launch

class CommentLikeDelegateImpl (private val postCommentLikeUseCase: CommentUnlikeUseCase, private val deleteCommentLikeUseCase: CommentLikeUseCase):
    ViewModel(),CommentMedia {

    /**
     * This target type is set on every like and unlike request made by this class.
     */
    private val productType = "product_comment"

    private val likeStateEvents = MutableLiveData<Any>()
    private val authorEvents = MutableLiveData<Any>()
    private val commentClickEvents = MutableLiveData<Any>()
    private val commentDeletedEvents = MutableLiveData<Any>()
    private val sendCommentEvents = MutableLiveData<Any>()
    private val httpStateEvents = MutableLiveData<Any>()
    private val commentDetailEvents = MutableLiveData<Any>()
    private val errorCommentEvents = MutableLiveData<Any>()
    private val starCommentEvents = MutableLiveData<Any>()
    private val throwableEvents = MutableLiveData<Any>()

    /**
     * These read-only views expose the same objects as the mutable fields. Callers can observe
     * them but cannot post values.
     */
    private val likeStateLiveData : LiveData<Any> get() = likeStateEvents
    private val authorLiveData : LiveData<Any> get() = authorEvents
    private val commentClickLiveData : LiveData<Any> get() = commentClickEvents
    private val commentDeletedLiveData : LiveData<Any> get() = commentDeletedEvents
    private val sendCommentLiveData : LiveData<Any> get() = sendCommentEvents
    private val httpStateLiveData : LiveData<Any> get() = httpStateEvents
    private val commentDetailLiveData : LiveData<Any> get() = commentDetailEvents
    private val errorCommentLiveData : LiveData<Any> get() = errorCommentEvents
    private val starCommentLiveData : LiveData<Any> get() = starCommentEvents
    private val throwableLiveData : LiveData<Any> get() = throwableEvents

    override fun onCommentClicked(comment: CommentItemBusinessModel, view: View) {
        // Clicks, author updates, details and throwables are wrapped in Event. Errors, stars,
        // deletions, HTTP state and send requests are posted as bare values.
        commentClickEvents.value = Event(comment to view)
    }

    override fun getHttpStateLiveData(): LiveData<Any> {
        return httpStateLiveData
    }

    override fun getErrorCommentLiveData(): LiveData<Any> {
        return errorCommentLiveData
    }

    override fun onAuthorResult(
        commentItemBusinessModel: CommentItemBusinessModel,
        userName: String,
        state: Int
    ) {
        // Any state other than SUCCESS or ERROR is ignored here.
        if (state == HttpState.SUCCESS.state) {
            val authorId = commentItemBusinessModel.author.authorId
            // Only the author id and the new user name are carried. The other three fields are
            // left null.
            val map = Author(authorId, userName, null, null, null)
            notifyAuthorUpdated(map, false, state)
        } else if (state == HttpState.ERROR.state) {
            notifyCommentError(commentItemBusinessModel)
        }
    }

    fun onThrowable(throwable: Throwable) {
        throwableEvents.value = Event(throwable)
    }

    fun getDeleteCommentLikeUseCase(): CommentLikeUseCase {
        return deleteCommentLikeUseCase
    }

    fun getPostCommentLikeUseCase(): CommentUnlikeUseCase {
        return postCommentLikeUseCase
    }

    fun notifyCommentError(commentItemBusinessModel: CommentItemBusinessModel) {
        // setValue is used throughout, so these notify methods must be called on the main thread.
        errorCommentEvents.value = commentItemBusinessModel
    }

    fun notifyStarComment(commentItemBusinessModel: CommentItemBusinessModel) {
        starCommentEvents.value = commentItemBusinessModel
    }

    override fun getCommentClickLiveData(): LiveData<Any> {
        return commentClickLiveData
    }

    override fun notifyCommentDeleted(comment: CommentItemBusinessModel) {
        commentDeletedEvents.value = comment
    }

    override fun onCommentLikeStatus(
        commentItemBusinessModel: CommentItemBusinessModel,
        state: Int
    ) {
        // A successful like-status result is reported as a comment deletion, so it reaches
        // commentDeletedLiveData observers.
        if (state == HttpState.SUCCESS.state) {
            notifyCommentDeleted(commentItemBusinessModel)
        } else if (state == HttpState.ERROR.state) {
            notifyCommentError(commentItemBusinessModel)
        }
    }


    override fun onStarClicked(comment: CommentItemBusinessModel) {
        // The star event is sent right away, before the like request starts, so observers hear of
        // the tap even if the request fails.
        notifyStarComment(comment)
        // This runs in viewModelScope, so the request is cancelled when this ViewModel is cleared
        // and no later result is posted.
        viewModelScope.launch {
            // Toggle the like: remove it if already liked, otherwise add it
            if (comment.isLikeFlag) {
                // When the comment is already liked, this path sends the like through
                // deleteCommentLikeUseCase. Either branch sends the same CommentLike built from
                // productType and the comment id.
                deleteCommentLikeUseCase.execute(CommentLike(productType,comment.id)).collect {
                    if (it is Success)
                        // The new state is built from the comment as it was tapped, not from the
                        // server reply. For example, a liked comment with 5 likes becomes unliked
                        // with 4. Only targetId comes from the result.
                        likeStateEvents.value = UpdateLikeStar(it.value.targetId, !comment.isLikeFlag, comment.likeCount - 1)
                    // The error is passed on as a throwable event. The like event is not sent, so
                    // observers keep the old star state.
                    if (it is app.resource.Error) {
                        onThrowable(it.throwable)
                    }
                }
            } else {
                postCommentLikeUseCase.execute(CommentLike(productType,comment.id)).collect {
                    if (it is Success)
                        // A comment that is not liked, with 0 likes, becomes liked with 1.
                        likeStateEvents.value = UpdateLikeStar(it.value.targetId, !comment.isLikeFlag, comment.likeCount + 1)
                    if (it is app.resource.Error) {
                        onThrowable(it.throwable)
                    }
                }
            }
        }
    }

    override fun getStarCommentLiveData(): LiveData<Any> {
        return starCommentLiveData
    }

    override fun notifyAuthorUpdated(user: Author, flag: Boolean, state: Int) {
        // Authors are only published on SUCCESS. Calls with any other state are dropped silently.
        if (state == HttpState.SUCCESS.state) {
            authorEvents.value = Event(user to flag)
        }
    }

    override fun getThrowableLiveData(): LiveData<Any> {
        return throwableLiveData
    }

    override fun notifyHttpState(httpStateBusinessModel: SendItemCommentResult){
        httpStateEvents.value = httpStateBusinessModel
    }

    override fun getLikeStateLiveData(): LiveData<Any> {
        return likeStateLiveData
    }

    override fun getSendCommentLiveData(): LiveData<Any> {
        return sendCommentLiveData
    }

    override fun sendComment(sendComment: SendPostCommentRequest) {
        sendCommentEvents.value = sendComment
    }

    override fun getAuthorLiveData(): LiveData<Any> {
        return authorLiveData
    }

    override fun getCommentDeletedLiveData(): LiveData<Any> {
        return commentDeletedLiveData
    }

    override fun getCommentDetailLiveData(): LiveData<Any> {
        return commentDetailLiveData
    }

    override fun notifyCommentDetail(comment: CommentItemBusinessModel) {
        commentDetailEvents.value = Event(comment)
    }


}
