/*
 * Keeps a paged, threaded list of comments for one item in a single MediatorLiveData and rewrites
 * it as list loads, likes, posted comments, send results and deletions arrive. Loads and deletes
 * are requested by setting MutableLiveData triggers, which switchMap turns into use-case LiveData.
 * Those results, plus streams from the two delegated interfaces, all feed the same mediator. Apart
 * from a list load, each handler acts only while the current state is a Success: it builds a new
 * list, swaps in changed entries and publishes it as a new Success. A posted comment shows at once
 * as a pending item tagged with a uuid, and the later send result matched on that uuid fills in
 * server fields or the final state.
 */
package com.dorritor.circle.architecture.ui.explore.item.comment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.dorritor.circle.architecture.widget.postcomment.PostItemCommentViewModelDelegate
import com.dorritor.circle.architecture.ui.explore.item.comment.CommentLikeDelegate
import com.dorritor.circle.architecture.domain.usecases.explore.item.comment.CommentParameter
import com.dorritor.circle.architecture.domain.usecases.explore.item.comment.DeleteItemCommentUseCase
import com.dorritor.circle.architecture.domain.usecases.explore.item.comment.GetCommentListParams
import com.dorritor.circle.architecture.domain.usecases.explore.item.comment.GetCommentListUseCase
import app.explore.comment.CommentItemBusinessModel
import app.explore.comment.CommentItemsBusinessModel
import app.explore.comment.UpdateLikeStar
import app.extensions.extractUserIdFromJwt
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage
import com.dorritor.circle.architecture.common.ErrorResource as Error
import com.dorritor.circle.architecture.common.LoadingResource as Loading
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.SuccessResource as Success
import com.dorritor.circle.architecture.common.dataOrDefault
import com.dorritor.circle.architecture.data.entities.request.SendPostCommentRequest
import com.dorritor.circle.architecture.data.entities.response.SendItemCommentResponse
import com.dorritor.circle.architecture.data.entities.response.explore.item.commnet.Author
import com.dorritor.circle.architecture.data.entities.response.explore.item.commnet.CommentListResponse
import com.dorritor.circle.architecture.data.entities.response.explore.item.commnet.DeleteCommentResponse
import com.dorritor.circle.architecture.ui.explore.item.comment.businessmodel.AvatarSize
import com.dorritor.circle.architecture.ui.explore.item.comment.businessmodel.HttpState
import kotlinx.coroutines.launch

/**
 * Implements both delegate interfaces by forwarding to the injected instances, so their members
 * are public on this ViewModel and their streams can be wired into commentsState in init.
 */
class ItemCommentViewModel constructor(
    private val getCommentListUseCase: GetCommentListUseCase,
    val preferenceStorage: PreferenceStorage,
    private val commentLikeDelegate: CommentLikeDelegate,
    private val deleteItemCommentUseCase: DeleteItemCommentUseCase,
    private val postItemCommentViewModelDelegate: PostItemCommentViewModelDelegate
) : ViewModel(),
    CommentLikeDelegate by commentLikeDelegate ,
    PostItemCommentViewModelDelegate by postItemCommentViewModelDelegate {

    /**
     * Set from the latest successful page response and read by the UI through getHasNextPage to
     * decide whether to request another page.
     */
    private var hasNextPage = false
    /**
     * Stays -1 until the coroutine launched in init stores the id from the saved token; isOwn
     * checks made before that mark no comment as the user's own.
     */
    private var selfUserId = -1

    /**
     * A posted comment whose parent equals this value is treated as top-level; any other parent
     * makes it a reply.
     */
    private val defaultParentId = "0"
    /**
     * The single source of truth for the displayed list; every handler below reads its current
     * value and replaces it rather than editing it in place.
     */
    private val commentsState = MediatorLiveData<Resource<List<CommentItemsBusinessModel>>>()
    private val comments: LiveData<Resource<List<CommentItemsBusinessModel>>> = commentsState

    private val commentListRequest = MutableLiveData<GetCommentListParams>()
    /**
     * switchMap moves to the new use-case LiveData on each new params value, so results from an
     * earlier request stop reaching commentsState.
     */
    private val commentListResult = commentListRequest.switchMap { getCommentListUseCase(it!!) }
    private val deleteRequest = MutableLiveData<CommentParameter>()
    /**
     * Each delete request replaces the observed use-case LiveData in the same way; the UI can also
     * observe this through getDeleteResult.
     */
    private val deleteResult = deleteRequest.switchMap {
        deleteItemCommentUseCase(it!!)
    }
    /**
     * Only emitted by requestReload; nothing in this class observes it, so acting on it is left to
     * whoever observes reloadSignal.
     */
    private val reloadTrigger = MutableLiveData<Unit>()
    val reloadSignal: LiveData<Unit> = reloadTrigger

    private var isFirstPage = true

    init {
        viewModelScope.launch {
            setSelfUserId(preferenceStorage.currentUserToken.extractUserIdFromJwt())
        }
        // As with any MediatorLiveData, these sources are observed only while commentsState has an
        // active observer, so results arriving earlier are not applied until getComments is
        // observed.
        commentsState.addSource(commentListResult) { onCommentListResult(it) }
        commentsState.addSource(updatedStar) { onLikeChanged(it) }
        commentsState.addSource(addComment) { onPostRequest(it) }
        commentsState.addSource(updatePostCommentResponse) { onSendResult(it) }
        commentsState.addSource(deleteResult) { onDeleteResult(it) }
    }

    /**
     * Ignores send results that arrive while the list is loading or in error, because there is no
     * list to update.
     */
    private fun onSendResult(result: HttpStateBusinessModel) {
        val resource = commentsState.value
        if (resource != null && resource is Success) {
            applySendResult(resource.data!!, result.successResponse, result.uuid, result.state)
        }
    }

    /**
     * Only a successful delete changes the list, and only when a loaded list exists.
     */
    private fun onDeleteResult(it: Resource<DeleteCommentResponse>?) {
        if (it is Success) {
            val resource = commentsState.value
            if (resource != null && resource is Success) {
                removeDeletedComment(it.data!!, resource.data!!)
            }
        }
    }

    /**
     * Success maps the response into display models and then replaces or extends the list,
     * depending on the isFirstPage flag that loadComments set.
     */
    private fun onCommentListResult(result: Resource<CommentListResponse>) {
        if (result is Success) {
            hasNextPage = result.data!!.nextPageFlg
            // Top-level items use the default avatar size, while their replies are marked isReply
            // and given the 20 size; a null reply list becomes empty.
            val commentItems = result.data!!.itemList?.map {
                CommentItemsBusinessModel(
                    commentItem = CommentItemBusinessModel(
                        id = it.id,
                        isOwn = selfUserId.toString() == it.author.authorId,
                        root = it.root,
                        parent = it.parent,
                        author = it.author,
                        createdAt = it.createdAt.toLong(),
                        message = it.commentContent.message,
                        isReply = false,
                        replyCount = it.replyCount,
                        likeCount = it.likeCount,
                        likeFlag = it.likeFlag,
                        l1Code = it.l1Code
                    ),
                    repliesList = it.replies?.map {
                        CommentItemBusinessModel(
                            id = it.id,
                            isOwn = selfUserId.toString() == it.author.authorId,
                            root = it.root,
                            parent = it.parent,
                            author = it.author,
                            createdAt = it.createdAt.toLong(),
                            message = it.commentContent.message,
                            isReply = true,
                            replyCount = it.replyCount,
                            likeCount = it.likeCount,
                            likeFlag = it.likeFlag,
                            repliesToUser = it.user,
                            l1Code = it.l1Code,
                            avatarSize = AvatarSize.SIZE_20.size
                        )
                    } ?: listOf()
                )
            }
            // Page 1 replaces the whole list; for example, page 2 with 10 items on top of 20
            // yields 30 items in server order.
            if (isFirstPage) {
                commentsState.value = Resource.success(commentItems ?: emptyList())
            } else {
                commentsState.value =
                    Resource.success(
                        commentsState.value!!.dataOrDefault(emptyList()).toMutableList()
                            .apply {
                                addAll(
                                    commentItems ?: emptyList(),
                                )
                            },
                    )
            }
        }
        // Loading for later pages is not published, so the list on screen stays visible while more
        // rows load.
        if(result is Loading && isFirstPage){
            commentsState.value = Resource.loading()
        }
        // Any error, including one for a later page, replaces the whole state, so the loaded
        // comments are no longer in the published value.
        if(result is Error){
            commentsState.value = Resource.error(result.throwable)
        }
    }

    /**
     * Like updates are applied only to a loaded list.
     */
    private fun onLikeChanged(comment: UpdateLikeStar?) {
        val resource = commentsState.value
        if (resource != null && resource is Success) {
            applyLikeState(resource.data!!, comment!!)
        }
    }

    /**
     * Adds the comment to the list at once as a pending item, before any send result is known.
     */
    private fun onPostRequest(sendPostCommentRequest: SendPostCommentRequest?) {
        val resource = commentsState.value
        if (resource != null && resource is Success) {
            insertPostedComment(resource.data!!, sendPostCommentRequest!!)
        }
    }

    private fun setSelfUserId(userId: Int) {
        selfUserId = userId
    }

    /**
     * A reply goes into the thread whose root matches the request's root; a new top-level comment
     * is put first in the list.
     */
    private fun insertPostedComment(
        list: List<CommentItemsBusinessModel>,
        sendPostCommentRequest: SendPostCommentRequest
    ) {
        if (sendPostCommentRequest.parent != defaultParentId) {
            val index = list.indexOfLast {
                it.commentItem.root == sendPostCommentRequest.root
            }
            // When no loaded thread has that root, the list is left unchanged and the pending
            // reply is not shown.
            if (index > -1) {
                val temp = ArrayList<CommentItemsBusinessModel>()
                temp.addAll(list)
                // The entry is copied before its repliesList var is reassigned, so the entry held
                // by the previously published list keeps its old replies.
                val item = temp[index].copy()
                temp.removeAt(index)
                temp.add(index, item)
                // Every entry whose root matches gets the pending reply put first in its replies;
                // map is used only for this side effect.
                temp.map {
                    if (it.commentItem.root == sendPostCommentRequest.root) {
                        val pendingComment = buildPendingComment(sendPostCommentRequest, true)
                        val replies = ArrayList<CommentItemBusinessModel>().apply {
                            addAll(it.repliesList)
                        }
                        replies.add(0, pendingComment)
                        it.repliesList = replies
                    }
                }
                commentsState.value = Resource.success(temp)
            }
        } else {
            // insert a new top-level comment
            val pendingComment =
                buildPendingComment(sendPostCommentRequest, false)
            // A new top-level comment starts with no replies and is put at index 0, so it appears
            // above the server-loaded ones.
            val newParentItem = CommentItemsBusinessModel(pendingComment, emptyList())
            val temp = list.toMutableList()
            temp.add(0, newParentItem)
            commentsState.value = Resource.success(temp)
        }
    }

    /**
     * Builds the local placeholder shown until the server answers: it has an empty id and the
     * LOADING state, and it keeps the uuid that applySendResult matches. It also keeps the full
     * request that updateLike matches. createdAt is the current time in whole seconds.
     */
    private fun buildPendingComment(
        sendPostCommentRequest: SendPostCommentRequest,
        isReply: Boolean
    ): CommentItemBusinessModel {
        val pendingComment = CommentItemBusinessModel(
            id = "",
            isOwn = true,
            root = sendPostCommentRequest.root,
            parent = sendPostCommentRequest.parent,
            author = Author(
                authorId = sendPostCommentRequest.userInfoBusinessModel?.userId?.toString()
                    ?: "null",
                authorUserName = sendPostCommentRequest.userInfoBusinessModel?.userName ?: "",
                authorNickName = sendPostCommentRequest.userInfoBusinessModel?.nickName ?: "",
            ),
            createdAt = System.currentTimeMillis() / 1000,
            message = sendPostCommentRequest.content.message,
            isReply = isReply,
            replyCount = 0,
            likeCount = 0,
            likeFlag = false,
            repliesToUser = sendPostCommentRequest.user,
            uuid = sendPostCommentRequest.uuid,
            httpState = HttpState.LOADING.state,
            sendRequest = sendPostCommentRequest,
            l1Code = sendPostCommentRequest.l1Code,
            avatarSize = if (isReply) AvatarSize.SIZE_20.size else AvatarSize.SIZE_28.size
        )
        return pendingComment
    }

    /**
     * isFirstPage must be set before the request value, because setting the value can start the
     * use case whose result reads that flag.
     */
    fun loadComments(l1Code: String, page: Int = 1) {
        isFirstPage = page == 1
        commentListRequest.value = GetCommentListParams(l1Code, page)
    }

    fun getHasNextPage(): Boolean {
        return hasNextPage
    }

    /**
     * The list changes only when the resulting Resource is a Success, through onDeleteResult.
     */
    fun requestDeleteComment(parameter: CommentParameter) {
        deleteRequest.value = parameter
    }

    fun getDeleteResult(): LiveData<Resource<DeleteCommentResponse>> = deleteResult

    fun getComments(): LiveData<Resource<List<CommentItemsBusinessModel>>> = comments

    private fun removeDeletedComment(
        deleteResponse: DeleteCommentResponse,
        list: List<CommentItemsBusinessModel>
    ) {
        var listIndex = -1
        var replyIndex = -1
        val temp = list.toMutableList()
        // For a reply, the last matching reply across all threads wins. A reply delete with an
        // unknown id is ignored.
        if (deleteResponse.isReply) {
            list.mapIndexed { index, comment ->
                comment.repliesList.mapIndexed { i, item ->
                    if (item.id == deleteResponse.commentId) {
                        listIndex = index
                        replyIndex = i
                    }
                }
            }
            if (listIndex == -1) {
                return
            }
            val updatedReplies = temp[listIndex].repliesList.toMutableList()
            updatedReplies.removeAt(replyIndex)
            val item = temp[listIndex].copy(repliesList = updatedReplies)
            temp.removeAt(listIndex)
            temp.add(listIndex, item)
            commentsState.value = Resource.success(temp)
        } else {
            // Removing a top-level entry also removes all of its replies, since they live inside
            // that entry.
            listIndex = list.indexOfFirst { it.commentItem.id == deleteResponse.commentId }
            if (listIndex == -1) {
                return
            }
            temp.removeAt(listIndex)
            commentsState.value = Resource.success(temp)
        }
    }

    /**
     * Emits a single Unit event on reloadSignal; it does not itself reload comments.
     */
    fun requestReload() {
        reloadTrigger.value = Unit
    }

    /**
     * Finds the comment whose stored sendRequest equals the given request and sets it back to the
     * LOADING state. Its like data is not touched, and nothing changes unless a Success list is
     * loaded.
     */
    fun updateLike(
        comment: CommentItemBusinessModel,
        sendPostCommentRequest: SendPostCommentRequest
    ) {
        val resource = commentsState.value
        if (resource != null && resource is Success) {
            val temp =
                resource.data!!.toMutableList()
            // isReply is true only for replies, so it decides whether to search the reply lists
            // or the top level. Both searches compare the whole sendRequest for equality.
            if (comment.isReply) {
                var collectIndex = -1
                var replyIndex = -1
                for (i in temp.indices) {
                    val replies = temp[i].repliesList
                    for (j in replies.indices) {
                        val reply = replies[j]
                        if (reply.sendRequest == sendPostCommentRequest) {
                            collectIndex = i
                            replyIndex = j
                        }
                    }
                }
                // A request not found among the replies leaves the list unchanged.
                if (collectIndex == -1) {
                    return
                }
                // Only httpState changes; id, message and uuid stay the same, so a later send
                // result can still match this item.
                val copy = temp[collectIndex].repliesList[replyIndex].copy(
                    httpState = HttpState.LOADING.state
                )

                val updatedReplies = resource.data!![collectIndex].repliesList.toMutableList()
                updatedReplies.removeAt(replyIndex)
                updatedReplies.add(replyIndex, copy)
                replaceItemAt(temp, collectIndex, resource.data!![collectIndex].copy(repliesList = updatedReplies))
            } else {
                // Top-level comments are matched on sendRequest equality too, taking the first
                // match.
                val index = temp.indexOfFirst { it.commentItem.sendRequest == sendPostCommentRequest }
                if (index == -1) {
                    return
                }
                val copy = temp[index].commentItem.copy(
                    httpState = HttpState.LOADING.state
                )
                replaceItemAt(temp, index, resource.data!![index].copy(commentItem = copy))
            }
        }
    }

    /**
     * Changes the given list in place and then publishes it, so callers must pass a new copy
     * rather than the list held in commentsState.
     */
    private fun replaceItemAt(
        list: MutableList<CommentItemsBusinessModel>,
        index: Int,
        newItem: CommentItemsBusinessModel
    ) {
        list.removeAt(index)
        list.add(index, newItem)
        commentsState.value = Resource.success(list)
    }

    /**
     * Applies a like count and flag to the comment with the event's id, checking top-level items
     * and then their replies. Later matches override earlier ones. For example, event id 42 with
     * count 5 on reply 2 of entry 0 sets that reply's count to 5 and its flag.
     */
    private fun applyLikeState(
        list: List<CommentItemsBusinessModel>,
        comment: UpdateLikeStar
    ) {
        var collectIndex = -1
        var replyIndex = -1
        var target: CommentItemBusinessModel? = null
        val temp = list.toMutableList()
        temp.forEachIndexed { index, commentItemsBusinessModel ->
            if (commentItemsBusinessModel.commentItem.id == comment.commentId) {
                collectIndex = index
                target = commentItemsBusinessModel.commentItem.copy(
                    likeCount = comment.likeCount,
                    likeFlag = comment.likeFlag,
                )
            }
            commentItemsBusinessModel.repliesList.forEachIndexed { i, reply ->
                if (reply.id == comment.commentId) {
                    collectIndex = index
                    replyIndex = i
                    target = reply.copy(
                        likeCount = comment.likeCount,
                        likeFlag = comment.likeFlag,
                    )
                }
            }
        }

        // An id found nowhere leaves target null, so nothing is published.
        target?.let { newItem ->
            if (collectIndex != -1) {
                if (replyIndex > -1) {
                    val updatedReplies = temp[collectIndex].repliesList.toMutableList()
                    updatedReplies.removeAt(replyIndex)
                    updatedReplies.add(replyIndex, newItem)
                    // the parent item flips its flag so it differs from the previous state
                    replaceItemAt(temp, collectIndex, temp[collectIndex].copy(
                        commentItem = temp[collectIndex].commentItem.copy(isHighlight = !temp[collectIndex].commentItem.isHighlight),
                        repliesList = updatedReplies
                    ))
                } else {
                    replaceItemAt(temp, collectIndex, temp[collectIndex].copy(commentItem = newItem))
                }
            }
        }
    }

    /**
     * Merges a send result into the pending item with the same uuid. On success with a response it
     * copies in the server id, root and parent. A success with no response changes nothing, and
     * any other code only sets httpState to that code.
     */
    private fun applySendResult(
        list: List<CommentItemsBusinessModel>,
        itemResponse: SendItemCommentResponse?,
        uuid: String,
        code: Int
    ) {
        var ccIndex = -1
        var crIndex = -1
        var target: CommentItemBusinessModel? = null
        var replyTarget: CommentItemBusinessModel? = null
        val temp = list.toMutableList()
        temp.forEachIndexed { index, commentItemsBusinessModel ->
            if (commentItemsBusinessModel.commentItem.uuid == uuid) {
                // For a top-level match, l1Code is also taken from the response.
                if (code == HttpState.SUCCESS.state) {
                    itemResponse?.let {
                        target = commentItemsBusinessModel.commentItem.copy(
                            id = it.id,
                            root = it.root,
                            parent = it.parent,
                            httpState = code,
                            l1Code = it.l1Code
                        )
                    }
                } else {
                    target = commentItemsBusinessModel.commentItem.copy(httpState = code)
                }
                ccIndex = index
            }
        }

        // Searches the replies separately; a reply match overwrites ccIndex, so it points to the
        // thread that contains the reply.
        temp.forEachIndexed { i, c ->
            c.repliesList.forEachIndexed { index, r ->
                if (r.uuid == uuid) {
                    ccIndex = i
                    crIndex = index
                }
            }
        }

        // A reply target is built only when both indexes were found, which means the uuid matched
        // inside a thread.
        if (-1 < ccIndex && -1 < crIndex) {
            val currentReplyItem = temp[ccIndex].repliesList[crIndex]
            replyTarget = if (code == HttpState.SUCCESS.state) {
                itemResponse?.let { response ->
                    currentReplyItem.copy(
                        id = response.id,
                        root = response.root,
                        parent = response.parent,
                        httpState = code
                    )
                }
            } else {
                currentReplyItem.copy(httpState = code)
            }
        }

        // Publishes the updated top-level item at its original position.
        target?.let { newItem ->
            if (ccIndex > -1) {
                val item = temp[ccIndex].copy(commentItem = newItem)
                temp.removeAt(ccIndex)
                temp.add(ccIndex, item)
                commentsState.value = Resource.success(temp)
            }
        }

        replyTarget?.let { newItem ->
            if (crIndex > -1 && ccIndex > -1) {
                // As in insertPostedComment, the thread is copied before repliesList is reassigned
                // so the previously published entry is not changed.
                val item = temp[ccIndex].copy()
                temp.removeAt(ccIndex)
                temp.add(ccIndex, item)
                val replyList = ArrayList<CommentItemBusinessModel>().apply {
                    addAll(temp[ccIndex].repliesList)
                }
                // The updated reply moves to the front; for example, replies A, B, C with C
                // matched become C', A, B.
                replyList.removeAt(crIndex)
                replyList.add(0, newItem)
                temp[ccIndex].repliesList = replyList
                commentsState.value = Resource.success(temp)
            }
        }
    }

}
