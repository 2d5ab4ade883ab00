/*
 * Routes comment actions from the screen to observable state and sends new comments to the server.
 * Each of the three action methods builds or takes a value and sets it on a private
 * MutableLiveData trigger. In init, each trigger is wired to a public MediatorLiveData that
 * republishes the value unchanged. The send call turns the use case's flow into LiveData and
 * attaches it to sendCommentToServerMediator. Mention suggestions and user-data sync come from the
 * two constructor delegates through Kotlin interface delegation.
 */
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


class PostItemCommentViewModelDelegateImpl constructor(
    private val suggestUserDelegate: SuggestUserDelegate,
    private val postItemCommentUseCase: PostItemCommentUseCase,
    private val userDataSyncDelegate: UserDataSyncDelegate
) : PostItemCommentViewModelDelegate, SuggestUserDelegate by suggestUserDelegate,
    UserDataSyncDelegate by userDataSyncDelegate {
    /**
     * Holds the latest Resource emitted by a send request, so observers see each state the use
     * case emits.
     */
    override val sendCommentToServerMediator: MediatorLiveData<Resource<SendItemCommentResponse>> =
        MediatorLiveData()

    override val clickSendButton: MediatorLiveData<SendPostCommentRequest> =
        MediatorLiveData()
    override val replyComment: MediatorLiveData<PostCommentBusinessModel> = MediatorLiveData()
    override val replyToReply: MediatorLiveData<PostCommentBusinessModel> = MediatorLiveData()

    private val sendRequestTrigger: MutableLiveData<SendPostCommentRequest> =
        MutableLiveData()

    private val rootCommentTrigger: MutableLiveData<PostCommentBusinessModel> = MutableLiveData()

    private val replyCommentTrigger: MutableLiveData<PostCommentBusinessModel> = MutableLiveData()

    /**
     * A mediator re-reads its source when it becomes active, so only the latest trigger value set
     * while nobody observed is delivered; earlier values in that gap are dropped.
     */
    init {
        clickSendButton.addSource(sendRequestTrigger) {
            clickSendButton.value = it
        }
        replyComment.addSource(rootCommentTrigger) {
            replyComment.value = it
        }
        replyToReply.addSource(replyCommentTrigger) {
            replyToReply.value = it
        }
    }

    /**
     * setValue must run on the main thread, and LiveData does not filter out duplicates, so
     * sending an equal request twice emits twice.
     */
    override fun clickSendButton(sendPostCommentRequest: SendPostCommentRequest) {
        sendRequestTrigger.value = sendPostCommentRequest
    }

    /**
     * The user is assigned on the built model after construction rather than passed to its
     * constructor.
     */
    override fun replyComment(
        uuid: String,
        l1Code: String,
        root: String,
        user: User?
    ) {
        // A root comment acts as its own parent.
        rootCommentTrigger.value = PostCommentBusinessModel(
            uuid = uuid,
            l1Code = l1Code,
            root = root,
            parent = root
        ).also { commentTarget ->
            commentTarget.user = user
        }
    }

    /**
     * Unlike replyComment, the parent is given separately. For example, replying to reply "b"
     * under root comment "a" gives root = "a" and parent = "b".
     */
    override fun replyToReply(
        uuid: String,
        l1Code: String,
        root: String,
        parent: String,
        user: User?
    ) {
        replyCommentTrigger.value = PostCommentBusinessModel(
            uuid = uuid,
            l1Code = l1Code,
            root = root,
            parent = parent
        ).also { commentTarget ->
            commentTarget.user = user
        }
    }

    /**
     * Each call adds another source. Sources from earlier calls stay attached, so any later values
     * they emit still reach the same mediator.
     */
    override fun sendCommentToServer(sendPostCommentRequest: SendPostCommentRequest) {
        val liveData = postItemCommentUseCase(
            sendPostCommentRequest
        ).asLiveData()
        // addSource needs the main thread, and MediatorLiveData only forwards while
        // sendCommentToServerMediator itself has an active observer.
        sendCommentToServerMediator.addSource(liveData) {
            sendCommentToServerMediator.value = it
        }

    }
}
