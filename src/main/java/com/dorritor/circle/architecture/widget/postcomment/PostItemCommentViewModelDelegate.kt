/*
 * Contract for a comment composer view model in which each action method pairs with a
 * MediatorLiveData the view observes, covering send clicks, replies and server submission, plus
 * inherited user suggestions and user sync.
 */
package com.dorritor.circle.architecture.widget.postcomment

import androidx.lifecycle.MediatorLiveData
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.data.entities.request.SendPostCommentRequest
import com.dorritor.circle.architecture.data.entities.response.SendItemCommentResponse
import com.dorritor.circle.architecture.data.entities.response.explore.item.commnet.User
import com.dorritor.circle.architecture.data.share.UserDataSyncDelegate

interface PostItemCommentViewModelDelegate : SuggestUserDelegate, UserDataSyncDelegate {
    val clickSendButton: MediatorLiveData<SendPostCommentRequest>
    fun clickSendButton(sendPostCommentRequest: SendPostCommentRequest)
    val replyComment: MediatorLiveData<PostCommentBusinessModel>
    /**
     * Overrides cannot redeclare this default, so a call through the interface that omits user
     * passes null.
     */
    fun replyComment(uuid: String, l1Code: String, root: String, user: User? = null)
    val replyToReply: MediatorLiveData<PostCommentBusinessModel>
    /**
     * Unlike replyComment, this also takes the parent of the reply.
     */
    fun replyToReply(
        uuid: String,
        l1Code: String,
        root: String,
        parent: String,
        user: User? = null
    )

    fun sendCommentToServer(sendPostCommentRequest: SendPostCommentRequest)
    val sendCommentToServerMediator:
            MediatorLiveData<Resource<SendItemCommentResponse>>
}
