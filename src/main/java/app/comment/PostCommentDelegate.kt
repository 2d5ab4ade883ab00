/*
 * Turns comment-screen calls into LiveData emissions. Each request method writes a private
 * MutableLiveData, and a public MediatorLiveData relays it through a PostCommentObserver
 * registered at construction. Reply and comment targets are built as PostCommentBusinessModel
 * instances that carry the target user. Submitting runs the use case's flow as LiveData and adds
 * it as another source of sendPostCommentResult. User suggestion and profile sync members are
 * forwarded to the injected delegates.
 */
package app.comment

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import app.response.FetchUsersResponse
import app.viewmodel.UserProfileController
import com.dorritor.circle.architecture.data.entities.request.SendPostCommentRequest
import com.dorritor.circle.architecture.data.entities.response.explore.item.commnet.User
import com.dorritor.circle.architecture.domain.usecases.item.PostItemCommentUseCase

class PostCommentDelegate(
    private val suggestUserDelegate: UserViewModel,
    private val postItemCommentUseCase: PostItemCommentUseCase,
    private val userDataSyncDelegate: UserProfileController
) : PostCommentViewModel, UserViewModel by suggestUserDelegate,
    UserProfileController by userDataSyncDelegate {
    private val sendPostCommentRequestSource = MutableLiveData<SendPostCommentRequest>()
    private val replyTargetSource = MutableLiveData<PostCommentBusinessModel>()
    private val commentTargetSource = MutableLiveData<PostCommentBusinessModel>()

    override val sendPostCommentResult = MediatorLiveData<FetchUsersResponse>()
    override val sendPostCommentRequest = MediatorLiveData<SendPostCommentRequest>()
    override val replyTargetResult = MediatorLiveData<PostCommentBusinessModel>()
    override val commentTargetResult = MediatorLiveData<PostCommentBusinessModel>()

    /**
     * Sources are wired once here, and their values reach the mediators only while those mediators
     * have an active observer.
     */
    init {
        sendPostCommentRequest.addSource(sendPostCommentRequestSource, PostCommentObserver {
            sendPostCommentRequest.value = it
        })
        replyTargetResult.addSource(replyTargetSource, PostCommentObserver {
            replyTargetResult.value = it
        })
        commentTargetResult.addSource(commentTargetSource, PostCommentObserver {
            commentTargetResult.value = it
        })
    }

    /**
     * Must run on the main thread, because LiveData.setValue throws otherwise; the same holds for
     * the other request methods.
     */
    override fun requestSendComment(sendPostCommentRequest: SendPostCommentRequest) {
        sendPostCommentRequestSource.value = sendPostCommentRequest
    }

    /**
     * Passes root as both root and parent, so root "42" gives parent "42" and the target replies
     * directly to the root comment.
     */
    override fun requestReplyTarget(
        uuid: String, l1Code: String, root: String, targetUser: User?
    ) {
        // The root comment is also the parent of the reply
        replyTargetSource.value =
            PostCommentBusinessModel(uuid, l1Code, root, root).apply {
                this.user = targetUser
            }
    }

    override fun postReplyComment(
        uuid: String, l1Code: String, root: String, parent: String, targetUser: User?
    ) {
        // Unlike requestReplyTarget, keeps the caller's parent, so the target can sit under a
        // non-root comment.
        commentTargetSource.value =
            PostCommentBusinessModel(uuid, l1Code, root, parent).apply {
                user = targetUser
            }
    }

    override fun submitPostComment(sendPostCommentRequest: SendPostCommentRequest) {
        // asLiveData collects the flow only while sendPostCommentResult is observed. Each submit
        // adds a fresh source, and results from every added call go to the same mediator.
        val call = postItemCommentUseCase.execute(sendPostCommentRequest).asLiveData()

        sendPostCommentResult.addSource(call, PostCommentObserver {
            sendPostCommentResult.value = it
        })
    }
}
