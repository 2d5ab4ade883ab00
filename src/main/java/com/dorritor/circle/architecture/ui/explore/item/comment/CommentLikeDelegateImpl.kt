/*
 * Turns comment-list UI actions into LiveData emissions held by a ViewModel, with each private
 * MutableLiveData exposed read-only through the delegate's properties. Most handlers simply push
 * their argument, sometimes wrapped in Event, into one stream. onMentionClicked and
 * onHttpStateClicked branch on an int HTTP state: SUCCESS leads to a profile or comment emission,
 * ERROR to a retry emission, and other values do nothing. onStarClicked first emits on
 * likeFirebase, then launches a coroutine that removes or adds the like depending on the comment's
 * current flag. On success it publishes the toggled flag and adjusted count; on ErrorResource it
 * routes to apiError.
 */
package com.dorritor.circle.architecture.ui.explore.item.comment

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorritor.circle.architecture.domain.usecases.explore.item.comment.DeleteCommentLikeUseCase
import com.dorritor.circle.architecture.domain.usecases.explore.item.comment.PostCommentLikeUseCase
import app.explore.comment.CommentItemBusinessModel
import app.explore.comment.UpdateLikeStar
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.ErrorResource
import com.dorritor.circle.architecture.common.SuccessResource as Success
import com.dorritor.circle.architecture.data.entities.request.SendPostCommentRequest
import com.dorritor.circle.architecture.data.entities.response.explore.item.commnet.Author
import com.dorritor.circle.architecture.data.entities.response.explore.item.commnet.CommentLike
import com.dorritor.circle.architecture.ui.explore.item.comment.businessmodel.HttpState
import kotlinx.coroutines.launch

/**
 * Both use cases run inside viewModelScope, so like requests started here are cancelled when this
 * ViewModel is cleared.
 */
class CommentLikeDelegateImpl (private val postCommentLikeUseCase: PostCommentLikeUseCase, private val deleteCommentLikeUseCase: DeleteCommentLikeUseCase):
    ViewModel(),CommentLikeDelegate {

    /**
     * Target type sent in every CommentLike request, for both adding and removing a like.
     */
    private val productType = "product_comment"

    /**
     * These fields are written with value, so writes must happen on the main thread, as
     * viewModelScope's collectors do by default.
     */
    private val likeStateEvents = MutableLiveData<UpdateLikeStar>()
    private val authorEvents = MutableLiveData<Event<Pair<Author, Boolean>>>()
    private val commentClickEvents = MutableLiveData<Event<Pair<CommentItemBusinessModel, View>>>()
    private val commentDeletedEvents = MutableLiveData<CommentItemBusinessModel>()
    private val sendCommentEvents = MutableLiveData<SendPostCommentRequest>()
    private val httpStateEvents = MutableLiveData<HttpStateBusinessModel>()
    private val commentDetailEvents = MutableLiveData<Event<CommentItemBusinessModel>>()
    private val errorCommentEvents = MutableLiveData<CommentItemBusinessModel>()
    private val starCommentEvents = MutableLiveData<CommentItemBusinessModel>()
    private val throwableEvents = MutableLiveData<Event<Throwable>>()

    /**
     * Each public property returns its backing field typed as LiveData; postComment is fed by
     * commentDeletedEvents, which only onCommentClicked sets.
     */
    override val updatedStar : LiveData<UpdateLikeStar> get() = likeStateEvents
    override val navigateToUserProfile : LiveData<Event<Pair<Author, Boolean>>> get() = authorEvents
    override val showOptionAction : LiveData<Event<Pair<CommentItemBusinessModel, View>>> get() = commentClickEvents
    override val postComment : LiveData<CommentItemBusinessModel> get() = commentDeletedEvents
    override val addComment : LiveData<SendPostCommentRequest> get() = sendCommentEvents
    override val updatePostCommentResponse : LiveData<HttpStateBusinessModel> get() = httpStateEvents
    override val navigateToCommentDetail : LiveData<Event<CommentItemBusinessModel>> get() = commentDetailEvents
    override val onRetryClick : LiveData<CommentItemBusinessModel> get() = errorCommentEvents
    override val likeFirebase : LiveData<CommentItemBusinessModel> get() = starCommentEvents
    override val apiError : LiveData<Event<Throwable>> get() = throwableEvents

    /**
     * Sends the comment and the tapped view together in one Event.
     */
    override fun onShowOptionClicked(comment: CommentItemBusinessModel, view: View) {
        commentClickEvents.value = Event(comment to view)
    }



    override fun onMentionClicked(
        comment: CommentItemBusinessModel,
        userName: String,
        httpState: Int
    ) {
        val commentItemBusinessModel = comment
        val state = httpState
        // Example: on SUCCESS, an Author is built from the comment author's id and nickname plus
        // the mentioned userName. It is passed with isUserId false and the same state, so
        // onOpenProfileClicked's own SUCCESS check passes.
        if (state == HttpState.SUCCESS.state) {
            val authorId = commentItemBusinessModel.author.authorId
            val map = Author(authorId, userName, commentItemBusinessModel.author.authorNickName)
            onOpenProfileClicked(map, false, state)
        } else if (state == HttpState.ERROR.state) {
            onRetryClick(commentItemBusinessModel)
        }
    }

    /**
     * Also reached from onStarClicked's collectors when a like request yields ErrorResource.
     */
    override fun apiError(throwable: Throwable) {
        throwableEvents.value = Event(throwable)
    }

    /**
     * Plain accessors for the injected use cases; they override nothing.
     */
    fun getDeleteCommentLikeUseCase(): DeleteCommentLikeUseCase {
        return deleteCommentLikeUseCase
    }

    fun getPostCommentLikeUseCase(): PostCommentLikeUseCase {
        return postCommentLikeUseCase
    }

    /**
     * Reached from onMentionClicked and onHttpStateClicked whenever the state is ERROR.
     */
    override fun onRetryClick(comment: CommentItemBusinessModel) {
        val commentItemBusinessModel = comment
        errorCommentEvents.value = commentItemBusinessModel
    }

    /**
     * Called by onStarClicked before any request, so observers get this emission even if the
     * request later fails.
     */
    override fun sendLikeFireBase(comment: CommentItemBusinessModel) {
        val commentItemBusinessModel = comment
        starCommentEvents.value = commentItemBusinessModel
    }


    /**
     * Feeds postComment; navigateToCommentDetail is a separate stream.
     */
    override fun onCommentClicked(comment: CommentItemBusinessModel) {
        commentDeletedEvents.value = comment
    }

    /**
     * Same state rules as onMentionClicked: SUCCESS emits on postComment, ERROR emits on
     * onRetryClick, and anything else is ignored.
     */
    override fun onHttpStateClicked(
        comment: CommentItemBusinessModel,
        httpState: Int
    ) {
        val commentItemBusinessModel = comment
        val state = httpState
        if (state == HttpState.SUCCESS.state) {
            onCommentClicked(commentItemBusinessModel)
        } else if (state == HttpState.ERROR.state) {
            onRetryClick(commentItemBusinessModel)
        }
    }


    override fun onStarClicked(comment: CommentItemBusinessModel) {
        sendLikeFireBase(comment)
        viewModelScope.launch {
            // Toggle the like: remove it if already liked, otherwise add it
            if (comment.likeFlag) {
                // Emissions that are neither Success nor ErrorResource are ignored.
                deleteCommentLikeUseCase.observe(CommentLike(productType,comment.id)).collect {
                    if (it is Success)
                        // Example: likeFlag true and likeCount 5 emits flag false and count 4; the
                        // count comes from the local comment, the id from the response.
                        likeStateEvents.value = UpdateLikeStar(it.data!!.targetId, !comment.likeFlag, comment.likeCount - 1)
                    if (it is ErrorResource) {
                        apiError(it.throwable)
                    }
                }
            } else {
                postCommentLikeUseCase.observe(CommentLike(productType,comment.id)).collect {
                    if (it is Success)
                        // Example: likeFlag false and likeCount 5 emits flag true and count 6.
                        likeStateEvents.value = UpdateLikeStar(it.data!!.targetId, !comment.likeFlag, comment.likeCount + 1)
                    if (it is ErrorResource) {
                        apiError(it.throwable)
                    }
                }
            }
        }
    }


    /**
     * Does nothing unless the state is SUCCESS; isUserId is passed through unchanged in the Event
     * pair.
     */
    override fun onOpenProfileClicked(user: Author, isUserId: Boolean, httpState: Int) {
        val flag = isUserId
        val state = httpState
        if (state == HttpState.SUCCESS.state) {
            authorEvents.value = Event(user to flag)
        }
    }


    /**
     * Forwarded as is, with no state filtering, unlike the int-based handlers.
     */
    override fun updatePostCommentResponse(httpState: HttpStateBusinessModel){
        val httpStateBusinessModel = httpState
        httpStateEvents.value = httpStateBusinessModel
    }



    /**
     * Only relays the request to addComment observers; nothing is sent from here.
     */
    override fun addComment(sendComment: SendPostCommentRequest) {
        sendCommentEvents.value = sendComment
    }




    /**
     * Wrapped in Event, unlike postComment, which carries the bare comment.
     */
    override fun navigateToCommentDetail(comment: CommentItemBusinessModel) {
        commentDetailEvents.value = Event(comment)
    }


}
