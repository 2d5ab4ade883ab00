package com.dorritor.circle.architecture.widget.postcomment

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData

import com.dorritor.circle.architecture.data.entities.request.SendPostCommentRequest
import com.dorritor.circle.architecture.data.entities.response.SendItemCommentResponse
import com.dorritor.circle.architecture.data.entities.response.explore.item.commnet.User
import com.dorritor.circle.architecture.domain.usecases.item.PostItemCommentUseCase

import com.dorritor.circle.architecture.data.share.UserDataSyncDelegate

import com.dorritor.circle.architecture.common.Resource

import comment.CommentTarget
import comment.PostItemCommentDelegate
import app.comment.SuggestUserDelegate

/**
 * Suggestion and user sync members are forwarded to the injected delegates through Kotlin class
 * delegation.
 */
class PostItemCommentViewModelDelegateImpl constructor(
    private val suggestUserDelegate: SuggestUserDelegate,
    private val postItemCommentUseCase: PostItemCommentUseCase,
    private val userDataSyncDelegate: UserDataSyncDelegate
) : PostItemCommentDelegate, SuggestUserDelegate by suggestUserDelegate,
    UserDataSyncDelegate by userDataSyncDelegate {
    override val sendCommentResult: MediatorLiveData<Resource<SendItemCommentResponse>> =
        MediatorLiveData()

    override val sendPostCommentRequest: MediatorLiveData<SendPostCommentRequest> =
        MediatorLiveData()
    override val rootCommentResult: MediatorLiveData<CommentTarget> = MediatorLiveData()
    override val replyCommentResult: MediatorLiveData<CommentTarget> = MediatorLiveData()

    private val sendRequestTrigger: MutableLiveData<SendPostCommentRequest> =
        MutableLiveData()

    private val rootCommentTrigger: MutableLiveData<CommentTarget> = MutableLiveData()

    private val replyCommentTrigger: MutableLiveData<CommentTarget> = MutableLiveData()

    /**
     * Private triggers feed the public mediators, so callers can only push values through the
     * request methods, never set the exposed LiveData directly.
     */
    init {
        sendPostCommentRequest.addSource(sendRequestTrigger) {
            sendPostCommentRequest.value = it
        }
        rootCommentResult.addSource(rootCommentTrigger) {
            rootCommentResult.value = it
        }
        replyCommentResult.addSource(replyCommentTrigger) {
            replyCommentResult.value = it
        }
    }

    override fun submitSendRequest(sendPostCommentRequest: SendPostCommentRequest) {
        // Setting value needs the main thread, and only the latest request is kept; an observer
        // sees a request only while it is active.
        sendRequestTrigger.value = sendPostCommentRequest
    }

    override fun requestRootComment(
        uuid: String,
        l1Code: String,
        root: String,
        user: User?
    ) {
        // A root comment acts as its own parent.
        rootCommentTrigger.value = CommentTarget(
            userPostUUID = uuid,
            l1Code = l1Code,
            rootCommentId = root,
            parentCommentId = root
        ).also { commentTarget ->
            commentTarget.user = user
        }
    }

    override fun requestReplyComment(
        uuid: String,
        l1Code: String,
        root: String,
        parent: String,
        user: User?
    ) {
        // Unlike a root comment, a reply keeps its own parent id, which may differ from the root.
        replyCommentTrigger.value = CommentTarget(
            userPostUUID = uuid,
            l1Code = l1Code,
            rootCommentId = root,
            parentCommentId = parent
        ).also { commentTarget ->
            commentTarget.user = user
        }
    }

    /**
     * Each call adds a new source to sendCommentResult and never removes the earlier ones, so
     * results from every request sent so far keep flowing into it.
     */
    override fun sendComment(sendPostCommentRequest: SendPostCommentRequest) {
        val liveData = postItemCommentUseCase.buildUseCaseObservable(
            sendPostCommentRequest
        ).asLiveData()
        // addSource needs the main thread, and MediatorLiveData only forwards while
        // sendCommentResult itself has an active observer.
        sendCommentResult.addSource(liveData) {
            sendCommentResult.value = it
        }

    }
}
