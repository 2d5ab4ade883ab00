/*
 * Holds the comment screen's state as LiveData pipes: most public methods write one value into a
 * private MutableLiveData, which the view either observes directly or which a switchMap turns into
 * a use case call whose LiveData the view observes. Posting differs: each post's LiveData is
 * attached to commentResultMediator. The current user's id is parsed from the stored JWT twice:
 * init keeps it for isCurrentCommentSelected, and fetchUserInfo feeds it to currentUserIdResult.
 * Every setValue must run on the main thread, and viewModelScope coroutines run there.
 */
package com.dorritor.circle.architecture.ui.comment

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.preference.usecase.GetPreferenceCount
import com.dorritor.circle.data.model.Hashtag
import com.dorritor.circle.data.model.User
import com.dorritor.circle.data.model.UserGalroLio
import app.extensions.extractUserIdFromJwt
import kotlinx.coroutines.launch
import app.feed.model.CommentReplyState
import com.dorritor.circle.architecture.data.entities.CommentResponse
import com.dorritor.circle.architecture.data.entities.DeleteCommentParameter
import com.dorritor.circle.architecture.data.entities.GetMentionRequestParameters
import model.PagingParameter
import com.dorritor.circle.architecture.data.entities.PostCommentParameter
import app.feed.model.ViewWithPosition
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage as RenleriaPreferences
import com.dorritor.circle.architecture.domain.usecases.user.profile.info.GetUserInfoUseCase
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.SuccessResource as Success
import com.dorritor.circle.architecture.common.dataOrDefault
import com.dorritor.circle.architecture.widget.postcomment.SuggestUserDelegate
import com.dorritor.circle.architecture.domain.usecases.comment.CommentDeleteUseCase
import com.dorritor.circle.architecture.domain.usecases.comment.GetMentionHashtagUseCase
import com.dorritor.circle.architecture.domain.usecases.comment.GetUserIdFromUserNameUseCase
import com.dorritor.circle.architecture.domain.usecases.comment.GetCommentUseCase
import com.dorritor.circle.architecture.domain.usecases.comment.GetReplyUseCase
import com.dorritor.circle.architecture.domain.usecases.comment.CommentPostUseCase
import com.dorritor.circle.architecture.domain.usecases.comment.CommentUnDeleteUseCase
import com.dorritor.circle.architecture.data.share.OutfitCommentInfo
import com.dorritor.circle.architecture.data.share.OutfitDataSyncViewModelDelegate

/**
 * One private MutableLiveData per request or UI event, with a public result or LiveData for each.
 * OutfitDataSyncViewModelDelegate and SuggestUserDelegate calls are forwarded to the objects passed in.
 */
class CommentViewModel(
    val getCommentUseCase: GetCommentUseCase,
    val getReplyUseCase: GetReplyUseCase,
    val getMentionHashtagUseCase: GetMentionHashtagUseCase,
    private val commentPostUseCase: CommentPostUseCase,
    val commentDeleteUseCase: CommentDeleteUseCase,
    val commentUnDeleteUseCase: CommentUnDeleteUseCase,
    val getUserIdFromUserNameUseCase: GetUserIdFromUserNameUseCase,
    private val getCurrentUserAccessTokenUseCase: GetPreferenceCount,
    private val preferenceStorage: RenleriaPreferences,
    val getUserInfoUseCase: GetUserInfoUseCase,
    private val outfitDataSyncViewModelDelegate: OutfitDataSyncViewModelDelegate,
    private val suggestUserDelegate: SuggestUserDelegate
) : ViewModel(), OutfitDataSyncViewModelDelegate by outfitDataSyncViewModelDelegate, SuggestUserDelegate by suggestUserDelegate {

    /**
     * Outfit and user pages both call getCommentUseCase but through separate sources, so each list
     * keeps its own latest result.
     */
    private val outfitParamSource = MutableLiveData<PagingParameter>()
    /**
     * switchMap drops the LiveData of the previous parameter once a new one is set, so only the
     * latest request's result reaches observers, and nothing is loaded until this result is
     * observed.
     */
    val outfitParamResult = outfitParamSource.switchMap { outfitParameter ->
        getCommentUseCase(outfitParameter)
    }

    private val userParamSource = MutableLiveData<PagingParameter>()
    val userParamResult = userParamSource.switchMap { userParameter ->
        getCommentUseCase(userParameter)
    }

    private val itemSource = MutableLiveData<CommentReplyState>()
    val itemResult = itemSource.switchMap { itemParam ->
        getReplyUseCase(itemParam)
    }
    /**
     * Not passed through a use case; itemLiveData is the same instance, so observers get the
     * selected item as set.
     */
    private val itemInput = MutableLiveData<CommentReplyState>()
    val itemLiveData = itemInput

    private val viewClickSource = MutableLiveData<ViewWithPosition>()
    val viewClickLiveData = viewClickSource

    private val keywordSource = MutableLiveData<GetMentionRequestParameters>()
    val keywordResult = keywordSource.switchMap { keyword ->
        getMentionHashtagUseCase(keyword)
    }

    /**
     * Fed only by postComment, never through a switchMap, so a new post does not cut off an
     * earlier one still running.
     */
    val commentResultMediator = MediatorLiveData<Resource<CommentPostUseCase.CommentPostResult>>()

    private val deleteSource = MutableLiveData<DeleteCommentParameter>()
    val deleteResult = deleteSource.switchMap { deleteParameter ->
        commentDeleteUseCase(deleteParameter)
    }

    private val titleSource = MutableLiveData<String>()
    val titleLiveData: LiveData<String> = titleSource

    private val reloadSource = MutableLiveData<Event<Unit>>()
    val reloadLiveData = reloadSource

    /**
     * This source feeds commentUnDeleteUseCase; it is set by confirmDeleteComment.
     */
    private val deleteCommentSource = MutableLiveData<DeleteCommentParameter>()
    val deleteCommentResult = deleteCommentSource.switchMap { unDeleteParameter ->
        commentUnDeleteUseCase(unDeleteParameter)
    }

    private val hashtagSource = MutableLiveData<Hashtag>()
    val hashtagLiveData = hashtagSource

    private val userNameSource = MutableLiveData<String>()
    val userNameLiveData = userNameSource

    private val hashtagTextSource = MutableLiveData<String>()
    val hashtagTextLiveData = hashtagTextSource

    private val outfitUserSource = MutableLiveData<UserGalroLio>()
    val outfitUserLiveData = outfitUserSource

    // Parsed from the stored token; -1 until the init coroutine sets it
    private var currentCommentId = -1
    private val refreshSource = MutableLiveData<Event<Unit>>()
    val refreshLiveData: LiveData<Event<Unit>> = refreshSource

    fun requestReload() {
        // Sends a fresh Event each call, so repeated reload requests are still seen as changes.
        refreshSource.setValue(Event(Unit))
    }

    private val unDeleteSource = MutableLiveData<Event<Unit>>()
    val unDeleteLiveData = unDeleteSource

    fun requestUnDeleteComment() {
        unDeleteSource.setValue(Event(Unit))
    }

    /**
     * Forwards to the same delegate that the class delegation already uses.
     */
    override fun selectUser(user: User) {
        suggestUserDelegate.selectUser(user)
    }

    override fun updateOutfitComment(outfitCommentInfo: OutfitCommentInfo) {
        outfitDataSyncViewModelDelegate.updateOutfitComment(outfitCommentInfo)
    }

    private val userQuerySource = MutableLiveData<String>()
    val userQueryResult = userQuerySource.switchMap { userName ->
        getUserIdFromUserNameUseCase(userName)
    }

    private val currentUserIdSource = MutableLiveData<Int>()
    val currentUserIdResult = currentUserIdSource.switchMap { currentUserId ->
        getUserInfoUseCase(currentUserId.toString())
    }

    /**
     * Every call adds a new source to the same mediator, so results of all posted comments arrive
     * through commentResultMediator. A source is removed once its post has finished.
     */
    fun postComment(postCommentParameter: PostCommentParameter) {
        val mediatorSource = commentPostUseCase(postCommentParameter)
        // If the same LiveData instance is passed to addSource again while still attached with
        // this observer, the call does nothing.
        commentResultMediator.addSource(mediatorSource) { result ->
            commentResultMediator.setValue(mediatorSource.value)
            // A null result gives false here, so the source stays attached; e.g. loading, loading,
            // success emits three values and detaches after the third.
            if (result?.isLoading == false) commentResultMediator.removeSource(mediatorSource)
        }
    }

    fun onViewClicked(view: View?, position: Int) {
        // A null view is ignored, so no click is emitted.
        view?.let {
            viewClickSource.setValue(ViewWithPosition(view, position))
        }
    }

    fun selectOutfitUser(user: UserGalroLio) {
        outfitUserSource.setValue(user)
    }

    fun selectCommentItem(item: CommentReplyState) {
        itemInput.setValue(item)
    }

    /**
     * Triggers the un-delete call through deleteCommentResult, not commentDeleteUseCase.
     */
    fun confirmDeleteComment(deleteCommentParameter: DeleteCommentParameter) {
        deleteCommentSource.setValue(deleteCommentParameter)
    }

    fun requestCommentDelete() {
        // Only emits a reload event; no use case is called here.
        reloadSource.setValue(Event(Unit))
    }

    fun submitTitle(title: String) {
        titleSource.setValue(title)
    }

    fun selectHashtag(hashTag: Hashtag) {
        hashtagSource.setValue(hashTag)
    }

    fun submitKeyword(keyWord: String, position: Int) {
        // The position is passed along with the keyword, and switchMap keeps only the newest
        // query's result.
        keywordSource.setValue(GetMentionRequestParameters(keyWord, position))
    }

    fun requestItemLoad(param: CommentReplyState) {
        itemSource.setValue(param)
    }

    fun requestDeleteComment(deleteCommentParameter: DeleteCommentParameter) {
        deleteSource.setValue(deleteCommentParameter)
    }

    /**
     * Same argument order as requestOutfitList; only the target list differs, and this one is what
     * isCurrentCommentSelected reads.
     */
    fun requestUserList(pageNumber: Int, pageSize: Int, outfitId: Int, commentId: Int) {
        userParamSource.setValue(PagingParameter(pageNumber, pageSize, outfitId, commentId))
    }

    fun requestOutfitList(pageNumber: Int, pageSize: Int, outfitId: Int, commentId: Int) {
        outfitParamSource.setValue(PagingParameter(pageNumber, pageSize, outfitId, commentId))
    }

    fun submitUserQuery(userName: String) {
        userQuerySource.setValue(userName)
    }

    fun fetchUserInfo() {
        viewModelScope.launch {
            // Runs inside the coroutine, so the token is read after fetchUserInfo returns, and
            // currentUserIdResult changes later.
            val cuc = getCurrentUserAccessTokenUseCase(Unit)
            // A missing token falls back to the default before parsing.
            val userId = cuc.dataOrDefault("").toString().extractUserIdFromJwt()
            // Setting this starts getUserInfoUseCase with the id as a string, provided
            // currentUserIdResult is observed.
            currentUserIdSource.setValue(userId)
        }
    }

    init {
        viewModelScope.launch {
            // Reads the token straight from preference storage rather than through the token use
            // case that fetchUserInfo calls.
            val userId = preferenceStorage.currentUserToken.extractUserIdFromJwt()
            currentCommentId = userId
        }
    }

    /**
     * False while no user page has succeeded, including before the first requestUserList;
     * otherwise compares the id parsed in init with the outfit's IdUserApp from the latest user
     * page.
     */
    fun isCurrentCommentSelected(): Boolean {
        val resource = userParamResult.value
        return resource is Success<*> &&
                currentCommentId == (resource.data as CommentResponse).outfit.IdUserApp
    }

    fun submitHashtag(hashTag: String) {
        hashtagTextSource.setValue(hashTag)
    }

    fun submitUserName(userName: String) {
        userNameSource.setValue(userName)
    }
}
