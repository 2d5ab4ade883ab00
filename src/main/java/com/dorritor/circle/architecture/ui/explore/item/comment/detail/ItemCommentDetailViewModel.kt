/*
 * Holds the state of one comment's detail screen: the head comment, its paged replies, and local
 * edits to them. Screen calls feed trigger LiveData, switchMap turns each trigger into a use-case
 * call, and _commentState merges those results with like, send and status updates from the
 * delegates. Most handlers act only when the current state is a Success with data; they rebuild
 * repliesList, reassign it on the same model object, and post a new success. loadCommentDetail
 * must run first, because every other edit needs a loaded Success state.
 */
package com.dorritor.circle.architecture.ui.explore.item.comment.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.dorritor.circle.architecture.data.entities.request.SendPostCommentRequest
import com.dorritor.circle.architecture.data.entities.response.SendItemCommentResponse
import com.dorritor.circle.architecture.data.entities.response.explore.item.commnet.Author
import com.dorritor.circle.architecture.data.entities.response.explore.item.commnet.CommentDetailListResponse
import com.dorritor.circle.architecture.data.entities.response.explore.item.commnet.DeleteCommentResponse
import com.dorritor.circle.architecture.ui.explore.item.comment.businessmodel.HttpState
import com.dorritor.circle.architecture.ui.explore.item.comment.CommentLikeDelegate
import com.dorritor.circle.architecture.ui.explore.item.comment.HttpStateBusinessModel
import app.explore.comment.CommentItemBusinessModel
import app.explore.comment.CommentItemsBusinessModel
import app.explore.comment.UpdateLikeStar
import app.extensions.extractUserIdFromJwt
import kotlinx.coroutines.launch
import com.dorritor.circle.architecture.widget.postcomment.PostItemCommentViewModelDelegate
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage
import com.dorritor.circle.architecture.common.ErrorResource as Error
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.LoadingResource as Loading
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.SuccessResource as Success
import com.dorritor.circle.architecture.domain.usecases.explore.item.comment.CommentParameter
import com.dorritor.circle.architecture.domain.usecases.explore.item.comment.DeleteItemCommentUseCase
import com.dorritor.circle.architecture.domain.usecases.explore.item.comment.GetCommentDetailListParams
import com.dorritor.circle.architecture.domain.usecases.explore.item.comment.GetCommentDetailListUseCase

/**
 * Delegation exposes the like and post-comment members directly on this ViewModel, while the init
 * block also observes the LiveData streams the like delegate publishes.
 */
class ItemCommentDetailViewModel
constructor(
    private val getCommentDetailListUseCase: GetCommentDetailListUseCase,
    val preferenceStorage: PreferenceStorage,
    private val commentLikeDelegate: CommentLikeDelegate,
    private val deleteItemCommentUseCase: DeleteItemCommentUseCase,
    private val postItemCommentViewModelDelegate: PostItemCommentViewModelDelegate,
) : ViewModel(),
    CommentLikeDelegate by commentLikeDelegate,
    PostItemCommentViewModelDelegate by postItemCommentViewModelDelegate {

    // Set by the coroutine in init; until it finishes, isOwn is computed against "-1".
    private var userId: Int = -1
    // Copied from nextPageFlg on each successful load; read through hasNextPage().
    private var hasNextPage = true
    // Set by loadCommentDetail before the request is triggered, so observeCommentDetail knows
    // whether to replace the list or append to it.
    private var isFirstPage = true

    // Single merged state for the screen; each source added in init writes into it.
    private val _commentState = MediatorLiveData<Resource<CommentItemsBusinessModel>>()
    val commentStateLiveData: LiveData<Resource<CommentItemsBusinessModel>>
        get() = _commentState

    // Each new value starts a fresh detail request; switchMap stops observing the previous
    // request's LiveData.
    private val commentRequestTrigger = MutableLiveData<GetCommentDetailListParams>()

    private val commentDetailList = commentRequestTrigger.switchMap { params -> fetchCommentDetail(this, params) }

    private val _singleCommentTrigger = MutableLiveData<Event<CommentItemBusinessModel>>()

    val singleCommentEvent: MutableLiveData<Event<CommentItemBusinessModel>>
        get() = _singleCommentTrigger

    private val _replySuccessTrigger = MutableLiveData<Event<Unit>>()

    val replySuccessEvent: LiveData<Event<Unit>>
        get() = _replySuccessTrigger

    // Each CommentParameter posted by submitFollowResult starts a delete request through
    // switchMap.
    private val followRequestTrigger = MutableLiveData<CommentParameter>()

    private val followResult =
        followRequestTrigger.switchMap { followSpot -> deleteComment(this, followSpot) }

    private val _deleteCommentTrigger = MutableLiveData<Event<Unit>>()

    val deleteCommentEvent: MutableLiveData<Event<Unit>>
        get() = _deleteCommentTrigger

    private val pageTrigger = MutableLiveData<Int>()

    // Same LiveData instance as pageTrigger, registered as a mediator source in init.
    private val pageEvent = pageTrigger

    // MediatorLiveData observes these sources only while _commentState has an active observer, so
    // updates made while no one observes are not applied.
    init {
        viewModelScope.launch {
            userId = preferenceStorage.currentUserToken.extractUserIdFromJwt()
        }
        _commentState.apply {
            addSource(commentDetailList, ::observeCommentDetail)
            addSource(commentLikeDelegate.updatedStar, ::observeLikeState)
            addSource(commentLikeDelegate.addComment, ::observeSendComment)
            addSource(commentLikeDelegate.updatePostCommentResponse, ::observeHttpState)
            addSource(followResult, ::observeDeleteComment)
            addSource(pageEvent, ::observeItemRefresh)
        }
    }

    private fun emitSingleComment(commentItem: CommentItemBusinessModel) {
        _singleCommentTrigger.value = Event(commentItem)
    }

    private fun observeSendComment(request: SendPostCommentRequest?) {
        // A sent comment is only inserted into a loaded list; in any other state it is dropped and
        // no reply-success event fires.
        _commentState.value?.let { event ->
            if (event is Success) {
                event.data?.let {
                    prependComment(it, request!!)
                    emitReplySuccess()
                }
            }
        }
    }

    // The new reply goes to index 0, so it appears above the loaded replies; pagination appends
    // after it.
    private fun prependComment(data: CommentItemsBusinessModel, request: SendPostCommentRequest) {
        val currentList = data.repliesList.toMutableList()
        currentList.add(0, request.toCommentItem())
        data.repliesList = currentList
        _commentState.value = Resource.success(data)
    }

    // Placeholder reply shown in the list while the send request is still loading.
    private fun SendPostCommentRequest.toCommentItem(): CommentItemBusinessModel {
        val root = this.root
        val parent = this.parent
        val userModel = userInfoBusinessModel

        val authorId = userModel?.userId.toString()
        val authorName = userModel?.nickName.orEmpty()
        val authorUserId = userModel?.userName.orEmpty()

        val replyToUser = this.user
        // Milliseconds are cut to whole seconds to match the server's createdAt values, for
        // example 5_250 ms becomes 5.
        val createdAt = System.currentTimeMillis() / 1000
        val message = this.content.message

        val author = Author(
            authorId = authorId,
            authorUserName = authorUserId,
            authorNickName = authorName,
        )

        // The item starts in LOADING and keeps the request in sendRequest, so updateCommentLoading
        // can find it by request equality and updateHttpState can find it by uuid.
        return CommentItemBusinessModel(
            id = "typeId",
            isOwn = true,
            root = root,
            parent = parent,
            author = author,
            createdAt = createdAt,
            message = message,
            isReply = true,
            replyCount = 0,
            likeCount = 0,
            likeFlag = false,
            repliesToUser = replyToUser,
            uuid = uuid,
            httpState = HttpState.LOADING.state,
            sendRequest = this,
            l1Code = this.l1Code,
        )
    }

    // Like updates are applied only to a loaded Success state; other states ignore them.
    private fun observeLikeState(likeState: UpdateLikeStar?) {
        _commentState.value?.let { event ->
            if (event is Success) {
                event.data?.let {
                    updateCommentLike(it, likeState!!)
                }
            }
        }
    }

    // The head comment is checked first; only if its id differs is the reply list searched, and an
    // unknown id changes nothing.
    private fun updateCommentLike(data: CommentItemsBusinessModel, likeState: UpdateLikeStar) {
        if (data.commentItem.id == likeState.commentId) {
            data.commentItem = data.commentItem.copy(
                likeCount = likeState.likeCount,
                likeFlag = likeState.likeFlag,
            )
            _commentState.value = Resource.success(data)
        } else {
            val updateComment = data.repliesList.indexOfFirst { it.id == likeState.commentId }
            if (updateComment == -1) return

            // Remove and re-add at the same index keeps the reply's position: in [a, b, c] a like
            // on b gives [a, b', c].
            val current = data.repliesList.toMutableList()
            val commentItem: CommentItemBusinessModel = data.repliesList[updateComment].copy(
                likeCount = likeState.likeCount,
                likeFlag = likeState.likeFlag,
            )

            current.removeAt(updateComment)
            current.add(updateComment, commentItem)

            data.repliesList = current

            _commentState.value = Resource.success(data)
        }
    }

    // Reports the outcome of a pending send, matched to its reply through the uuid it carries.
    private fun observeHttpState(result: HttpStateBusinessModel) {
        _commentState.value?.let { event ->
            if (event is Success) {
                event.data?.let {
                    updateHttpState(data = it, response = result.successResponse, parentUid = result.uuid, code = result.state)
                }
            }
        }
    }

    // The pending reply is found by uuid, not id, because it has no server id until the send
    // succeeds.
    private fun updateHttpState(data: CommentItemsBusinessModel, response: SendItemCommentResponse?, parentUid: String, code: Int) {
        val updateIndex = data.repliesList.indexOfFirst { it.uuid == parentUid }
        if (updateIndex == -1) return

        // On success the server's id, root, parent and l1Code replace the placeholder values; a
        // null response makes them empty strings.
        if (code == HttpState.SUCCESS.state) {
            val commentUpdate = data.repliesList[updateIndex].copy(
                id = response?.id.orEmpty(),
                root = response?.root.orEmpty(),
                parent = response?.parent.orEmpty(),
                httpState = code,
                l1Code = response?.l1Code.orEmpty(),
            )

            val current = data.repliesList.toMutableList()
            current.removeAt(updateIndex)
            current.add(updateIndex, commentUpdate)
            data.repliesList = current

            _commentState.value = Resource.success(data)
            return
        }

        // Any other code changes only httpState and leaves the placeholder data as it is.
        val commentUpdate = data.repliesList[updateIndex].copy(httpState = code)

        val current = data.repliesList.toMutableList()
        current.removeAt(updateIndex)
        current.add(updateIndex, commentUpdate)
        data.repliesList = current

        _commentState.value = Resource.success(data)
    }

    // Puts a reply whose sendRequest equals the given request back into LOADING, for example
    // before the same request is sent again; no match changes nothing.
    fun updateCommentLoading(sendPostCommentRequest: SendPostCommentRequest) {
        _commentState.value?.let { event ->
            if (event is Success) {
                event.data?.let { data ->
                    val updateCommentIndex = data.repliesList.indexOfFirst { sendPostCommentRequest == it.sendRequest }
                    if (updateCommentIndex == -1) return

                    val current = data.repliesList.toMutableList()
                    val commentUpdate = data.repliesList[updateCommentIndex].copy(
                        httpState = HttpState.LOADING.state,
                    )

                    current.removeAt(updateCommentIndex)
                    current.add(updateCommentIndex, commentUpdate)
                    data.repliesList = current

                    _commentState.value = Resource.success(data)
                }
            }
        }
    }

    // page 1 marks a first-page load, so its result replaces the whole state; any other page
    // appends replies to the list already loaded.
    fun loadCommentDetail(commentId: String, page: Int = 1, pagination: Boolean) {
        isFirstPage = page == 1
        commentRequestTrigger.value = GetCommentDetailListParams(
            commentId = commentId,
            pagination = pagination,
            page = page,
        )
    }

    // Reads isFirstPage as it stands when each result arrives, so the flag set by the latest
    // loadCommentDetail call decides between replacing and appending.
    private fun observeCommentDetail(resource: Resource<CommentDetailListResponse>) {
        if (resource is Success) {
            hasNextPage = resource.data!!.nextPageFlg
            // A null itemList becomes an empty reply list.
            val businessModel = resource.data!!.itemList?.map {
                CommentItemBusinessModel(
                    id = it.id,
                    isOwn = it.author.authorId == userId.toString(),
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
                )
            }
            // The head comment is built like a reply but with isReply false; on later pages it is
            // built and then not used.
            val comment = with(resource.data!!.comment) {
                CommentItemBusinessModel(
                    id = id,
                    isOwn = author.authorId == userId.toString(),
                    root = root,
                    parent = parent,
                    author = author,
                    createdAt = createdAt.toLong(),
                    message = commentContent.message,
                    isReply = false,
                    replyCount = replyCount,
                    likeCount = likeCount,
                    likeFlag = likeFlag,
                    repliesToUser = user,
                    l1Code = l1Code,
                )
            }

            val model = CommentItemsBusinessModel(
                commentItem = comment,
                repliesList = businessModel.orEmpty(),
            )
            // A first page replaces the state and also emits the head comment as a one-shot event.
            if (isFirstPage) {
                _commentState.value = Resource.success(model)
                emitSingleComment(model.commentItem)
            } else {
                // Later pages keep the existing head comment and add only the new replies at the
                // end: two loaded replies plus a page of three gives five.
                _commentState.value?.let { state ->
                    if (state is Success) {
                        state.data?.let {
                            val current = it.repliesList.toMutableList()
                            current.addAll(businessModel.orEmpty())
                            it.repliesList = current
                            _commentState.value = Resource.success(it)
                        }
                    }
                }
            }
        }
        // Loading is shown only for the first page, so fetching more replies does not replace the
        // visible list.
        if (resource is Loading && isFirstPage) {
            _commentState.value = Resource.loading()
        }
        // Errors replace the state on any page, including later ones.
        if (resource is Error) {
            _commentState.value = Resource.error(resource.throwable)
        }
    }

    fun submitFollowResult(parameter: CommentParameter) {
        followRequestTrigger.value = parameter
    }

    // Only a successful delete changes the list, and only when a Success state is loaded.
    private fun observeDeleteComment(resource: Resource<DeleteCommentResponse>) {
        if (resource is Success) {
            _commentState.value?.let { event ->
                if (event is Success) {
                    event.data?.let {
                        removeDeletedReply(resource.data!!, it)
                    }
                }
            }
        }
    }

    // Marks the reply at itemPosition as highlighted; the value is used directly as an index into
    // repliesList, so it must lie within the current list.
    private fun observeItemRefresh(itemPosition: Int) {
        _commentState.value?.let { event ->
            if (event is Success) {
                event.data?.let {
                    val current = it.repliesList.toMutableList()
                    val item: CommentItemBusinessModel = it.repliesList[itemPosition].copy(
                        isHighlight = true,
                    )
                    current.removeAt(itemPosition)
                    current.add(itemPosition, item)
                    it.repliesList = current
                    _commentState.value = Resource.success(it)
                }
            }
        }
    }

    // A deleted reply is removed by id and the list is reposted; a deleted head comment leaves the
    // list alone and fires deleteCommentEvent instead.
    fun removeDeletedReply(deleteDeleteCommentResponse: DeleteCommentResponse, comment: CommentItemsBusinessModel) {
        if (deleteDeleteCommentResponse.isReply) {
            val updateCommentIndex = comment.repliesList.indexOfFirst { it.id == deleteDeleteCommentResponse.commentId }
            // No reply with that id leaves the state unchanged.
            if (updateCommentIndex == -1) return
            val currentList = comment.repliesList.toMutableList()
            currentList.removeAt(updateCommentIndex)
            comment.repliesList = currentList
            _commentState.value = Resource.success(comment)
        } else {
            _deleteCommentTrigger.value = Event(Unit)
        }
    }

    fun emitReplySuccess() {
        _replySuccessTrigger.value = Event(Unit)
    }

    // Reflects the last successful page; it stays true until a response says otherwise.
    fun hasNextPage() = hasNextPage

    fun isFirstPage() = isFirstPage

    // The page number reaches observeItemRefresh as a reply index, not as a page to load.
    fun emitPage(page: Int) {
        pageTrigger.value = page
    }

    // Runs the detail use case for the switchMap on commentRequestTrigger; the LiveData it returns
    // is what commentDetailList observes.
    private fun fetchCommentDetail(
        model: ItemCommentDetailViewModel,
        params: GetCommentDetailListParams,
    ) = model.getCommentDetailListUseCase(params)

    // Runs the delete use case for the switchMap on followRequestTrigger.
    private fun deleteComment(
        model: ItemCommentDetailViewModel,
        follow: CommentParameter,
    ) = model.deleteItemCommentUseCase(follow)

    // Exposes the raw delete result; the same LiveData also feeds observeDeleteComment through the
    // mediator.
    val followResultEvent: LiveData<Resource<DeleteCommentResponse>>
        get() = followResult
}
