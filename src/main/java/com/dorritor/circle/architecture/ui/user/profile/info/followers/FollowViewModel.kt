/*
 * Holds the state for a paged follower or following list with search, and handles follow and
 * unfollow taps on its rows. Each load call pushes a FollowRequest into a LiveData whose switchMap
 * runs the matching use case. Results flow into resultMediator, which merges list loads, unfollow
 * results and republish requests into the single result stream. Two backing lists are kept: items
 * for the unfiltered list and searchItems for keyword results, picked by the keyword carried in
 * the latest response. The isRefresh flag set by the latest load call decides whether a response
 * replaces the list or extends it.
 */
package com.dorritor.circle.architecture.ui.user.profile.info.followers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.dorritor.circle.data.model.FollowBusinessModel
import app.deeplink.observeResource
import com.dorritor.circle.architecture.domain.usecases.user.profile.info.FollowRequest
import app.follow.GetFollowBusinessUseCase
import app.follow.GetFollowersUseCase
import app.follow.GetFollowingsUseCase
import app.follow.SetFollowBusinessUseCase
import com.dorritor.circle.architecture.ui.user.profile.info.businessmodel.FollowerBusinessModel
import com.dorritor.circle.architecture.ui.user.profile.info.businessmodel.FollowerListBusinessModel
import kotlinx.coroutines.launch
import app.notification.User2
import app.preference.usecase.GetLoggedInState
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.SuccessResource as Success
import com.dorritor.circle.architecture.common.dataOrDefault
import app.viewmodel.UserProfileController

class FollowViewModel internal constructor(
    private val getFollowerUseCase: GetFollowersUseCase,
    private val getFollowingsUseCase: GetFollowingsUseCase,
    val isUserLoginUseCase: GetLoggedInState,
    private val followUseCase: SetFollowBusinessUseCase,
    private val unFollowUseCase: GetFollowBusinessUseCase,
    private val userDataSyncDelegate: UserProfileController,
) : ViewModel(), UserProfileController by userDataSyncDelegate {

    /**
     * Grows page by page for the unfiltered list and is what requestItems republishes.
     */
    val items = mutableListOf<FollowerBusinessModel>()
    /**
     * Keeps keyword results apart, so a search never adds to or clears items.
     */
    private val searchItems = mutableListOf<FollowerBusinessModel>()
    private val resultMediator = MediatorLiveData<Resource<List<FollowerBusinessModel>>>()
    val result: LiveData<Resource<List<FollowerBusinessModel>>> = resultMediator

    private val itemsPublisher = MutableLiveData<Resource<List<FollowerBusinessModel>>>()
    private val itemsPublished: LiveData<Resource<List<FollowerBusinessModel>>> = itemsPublisher
    var hasNextPage = false
        private set
    private var isRefresh = false
    /**
     * Stays false until the coroutine in init completes, so a follow tap made earlier takes the
     * login-required path.
     */
    var isLoggedIn = false
    private var keyWord: String = ""
    /* Follow Action */
    private val followRequest = MutableLiveData<User2>()
    /**
     * switchMap keeps only the latest request's result source active, so an earlier follow still
     * in flight is no longer observed here.
     */
    val followResult = followRequest.switchMap { executeFollow(it) }

    /* Un-follow Action */
    private val unfollowRequest = MutableLiveData<User2>()
    val unfollowResult = unfollowRequest.switchMap { executeUnfollow(it) }

    /* Follower and Following */
    private val followersRequest = MutableLiveData<FollowRequest>()
    private val followersResult = followersRequest.switchMap { executeFollowers(it) }

    private val followingsRequest = MutableLiveData<FollowRequest>()
    private val followingsResult = followingsRequest.switchMap { executeFollowings(it) }

    private val loginRequiredTrigger = MutableLiveData<Event<Unit>>()
    val loginRequiredEvent: LiveData<Event<Unit>> = loginRequiredTrigger

    private val unfollowTrigger = MutableLiveData<FollowerBusinessModel>()
    val unfollowTriggers: LiveData<FollowerBusinessModel> = unfollowTrigger

    private val refreshTrigger = MutableLiveData<Event<Unit>>()
    val refreshEvent: androidx.lifecycle.MutableLiveData<Event<Unit>> = refreshTrigger

    private val searchClearTrigger = MutableLiveData<Event<Unit>>()
    val searchClearEvent: LiveData<Event<Unit>> = searchClearTrigger

    private val profileTrigger = MutableLiveData<Event<FollowerBusinessModel>>()
    val profileEvent: LiveData<Event<FollowerBusinessModel>> = profileTrigger

    init {
        viewModelScope.launch {
            // dataOrDefault falls back to false when the use case gives no data.
            isLoggedIn = isUserLoginUseCase(Unit).dataOrDefault(false)
        }

        // Both list streams feed the same mediator, so followers and followings share one result
        // and one pair of backing lists.
        resultMediator.observeResource(followersResult, ::onFollowersLoaded)
        resultMediator.observeResource(followingsResult, ::onFollowingsLoaded)
        // unfollowEvent is not declared in this class; it comes through the UserProfileController
        // interface delegated to userDataSyncDelegate.
        resultMediator.addSource(unfollowEvent) { onUnfollowed(it) }
        resultMediator.addSource(itemsPublished) { publishItems(it) }
    }

    /**
     * keyWord must be stored before replaceItems or appendItems runs, because both pick items or
     * searchItems by it.
     */
    private fun onFollowersLoaded(businessModel: FollowerListBusinessModel) {
        hasNextPage = businessModel.nextPage
        keyWord = businessModel.keyWord
        if (isRefresh) {
            replaceItems(businessModel.followList)
        } else appendItems(businessModel.followList)
    }

    private fun onFollowingsLoaded(businessModel: FollowerListBusinessModel) {
        hasNextPage = businessModel.nextPage
        keyWord = businessModel.keyWord
        if (isRefresh) {
            replaceItems(businessModel.followList)
        } else appendItems(businessModel.followList)
    }

    /**
     * Acts only when the shown result is a success; the shown list is copied with toMutableList,
     * so the update goes into a new list that is then published.
     */
    private fun onUnfollowed(followBusinessModel: FollowBusinessModel) {
        (resultMediator.value as? Success<List<FollowerBusinessModel>>)?.let { resource ->
            updateBaseFollowStatus(followBusinessModel)
            updateFollowStatusInList(resource.data.orEmpty().toMutableList(), followBusinessModel)
        }
    }

    /**
     * Ignores the incoming resource and publishes items, which lets requestItems bring back the
     * unfiltered list after a search.
     */
    private fun publishItems(resource: Resource<List<FollowerBusinessModel>>) {
        resultMediator.value = Resource.success(items)
    }


    /**
     * Publishes the new list first, then overwrites the backing list picked by keyWord, so later
     * appends continue from this page.
     */
    private fun replaceItems(list: List<FollowerBusinessModel>) {
        resultMediator.value = Resource.success(list)
        updateItems(list)
    }

    // An empty keyword means the unfiltered list; otherwise the results belong to the search list.
    private fun appendItems(list: List<FollowerBusinessModel>) {
        // Example: with an empty keyword, items holding 20 rows and a 20-row page arriving, 40
        // rows are published; with keyword "an" the page goes to searchItems instead.
        if (keyWord.isEmpty()) {
            items.addAll(list)
            resultMediator.value = Resource.success(items)
        } else {
            searchItems.addAll(list)
            resultMediator.value = Resource.success(searchItems)
        }
    }

    private fun executeFollow(user: User2) = followUseCase(user)

    private fun executeUnfollow(user: User2) = unFollowUseCase(user)

    private fun executeFollowers(request: FollowRequest) = getFollowerUseCase(request)

    private fun executeFollowings(request: FollowRequest) = getFollowingsUseCase(request)

    private fun requireLogin() {
        loginRequiredTrigger.value = Event(Unit)
    }

    fun clearClickEvent() {
        searchClearTrigger.value = Event(Unit)
    }

    /**
     * Goes through itemsPublisher so that publishItems, a mediator source, does the publishing.
     */
    fun requestItems() {
        itemsPublisher.value = Resource.success(items)
    }

    fun updateItems(newList: List<FollowerBusinessModel>) {
        if (keyWord.isEmpty()) {
            items.clear()
            items.addAll(newList)
        } else {
            searchItems.clear()
            searchItems.addAll(newList)
        }
    }

    fun refresh() {
        refreshTrigger.value = Event(Unit)
    }

    /**
     * isRefresh lives on the ViewModel and is read when the response arrives, so it reflects the
     * most recent load call, followers or followings.
     */
    fun loadFollowers(userId: String, keyWord: String = "", page: Int = 1, isRefresh: Boolean) {
        this.isRefresh = isRefresh
        followersRequest.value = FollowRequest(
            userId = userId,
            keyWord = keyWord,
            page = page
        )
    }

    fun loadFollowings(userId: String, keyWord: String = "", page: Int = 1, isRefresh: Boolean) {
        this.isRefresh = isRefresh
        followingsRequest.value = FollowRequest(
            userId = userId,
            keyWord = keyWord,
            page = page
        )
    }

    fun navigationToUserProfile(follower: FollowerBusinessModel) {
        profileTrigger.value = Event(follower)
    }

    fun onFollowClick(follower: FollowerBusinessModel) {
        // A logged-out tap only raises the login event and changes no list.
        if (!isLoggedIn) {
            requireLogin()
            return
        }
        // An unfollow is not sent from here; the follower is only emitted on unfollowTriggers, and
        // requestUnfollow starts the request.
        if (follower.isFollowing == true) {
            unfollowTrigger.value = follower
        } else {
            // Only the id and name are passed; the other User2 fields are null.
            followRequest.value = User2(userId = follower.userId, userName = follower.userName, nickName = null, avatar = null, isFollowing = null)
        }
    }

    fun requestUnfollow(parameter: User2) {
        unfollowRequest.value = parameter
    }

    fun updateFollowStatusInList(
        followList: MutableList<FollowerBusinessModel>,
        followModel: FollowBusinessModel,
    ) {
        // Example: for [A, B, C] and a result for B with isFollowing false, index is 1, so B is
        // replaced by its copy at position 1 and [A, B', C] is published; an unknown user id
        // returns with nothing published.
        var index = followList.indexOfFirst { it.userId == followModel.userId }.takeIf { it != -1 }
            ?: return
        val updatedFollower = followList[index].copy(isFollowing = followModel.isFollowing)
        followList.removeAt(index = index)
        followList.add(index = index, updatedFollower)
        resultMediator.value = Resource.success(followList)
    }

    /**
     * Updates items and searchItems without publishing. onUnfollowed publishes afterwards.
     */
    fun updateBaseFollowStatus(followModel: FollowBusinessModel) {
        // The user may be in either list, both or neither, so each list is searched on its own; a
        // miss in items returns early.
        val searchIndex = searchItems.indexOfFirst { it.userId == followModel.userId }
        if (searchIndex != -1) {
            searchItems[searchIndex] = searchItems[searchIndex].copy(isFollowing = followModel.isFollowing)
        }
        var index = items.indexOfFirst { it.userId == followModel.userId }.takeIf { it != -1 }
            ?: return
        val updatedFollower = items[index].copy(isFollowing = followModel.isFollowing)
        items.removeAt(index = index)
        items.add(index = index, updatedFollower)
    }


}
