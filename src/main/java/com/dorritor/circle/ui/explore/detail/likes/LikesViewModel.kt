/*
 * Backs a paged list of the users who starred an outfit, along with follow actions on them. Each
 * call to requestStarUsers sends a new request. On success, the result is mapped to
 * LikesBusinessModel rows and appended to the list held by likesMediator. Follow-status changes
 * from the delegate then patch matching rows in place. A follow click first checks the
 * anonymous-user result: an anonymous user gets a login-required event, a user already followed
 * goes to userSelection, and anyone else triggers a follow request.
 */
package com.dorritor.circle.ui.explore.detail.likes

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import app.notification.User2
import com.dorritor.circle.architecture.domain.usecases.user.profile.info.FollowUseCase
import com.dorritor.circle.architecture.domain.usecases.user.profile.info.UnFollowUseCase
import com.dorritor.circle.ui.explore.detail.likes.businessmodel.LikesBusinessModel
import com.dorritor.circle.architecture.domain.usecases.outfit.GetOutfitStarUsersResponseUseCase
import com.dorritor.circle.architecture.domain.usecases.outfit.GetOutfitStarUsersResponseParam
import com.dorritor.circle.architecture.domain.usecases.user.GetIsCurrentAnonymousUser
import com.dorritor.circle.architecture.data.share.UserDataSyncDelegate
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.ResourceSuccess
import com.dorritor.circle.architecture.common.dataOrDefault

/**
 * The UserDataSyncDelegate members are delegated to the passed instance, so this class exposes
 * them directly. The same instance is also kept below so its followStatusOfUser can be observed.
 */
class LikesViewModel(
    getOutfitStarUsersResponseUseCase: GetOutfitStarUsersResponseUseCase,
    getIsCurrentAnonymousUser: GetIsCurrentAnonymousUser,
    followUseCase: FollowUseCase,
    unFollowUseCase: UnFollowUseCase,
    userDataSyncDelegate: UserDataSyncDelegate
) : ViewModel(), UserDataSyncDelegate by userDataSyncDelegate {

    private val outfitStarUsersUseCase = getOutfitStarUsersResponseUseCase
    private val isCurrentAnonymousUseCase: GetIsCurrentAnonymousUser = getIsCurrentAnonymousUser
    private val followUseCase = followUseCase
    private val unFollowUseCase = unFollowUseCase

    private val userDataSyncDelegate = userDataSyncDelegate
    private val loadTrigger = MutableLiveData<Event<Unit>>()
    /**
     * loadTrigger is set once in init. Each new Event makes switchMap call the anonymous-user use
     * case again and expose that fresh LiveData.
     */
    val isAnonymousUser = loadTrigger.switchMap {
        isCurrentAnonymousUseCase(Unit)
    }

    private val starUsersRequest = MutableLiveData<GetOutfitStarUsersResponseParam>()
    /**
     * Each new param swaps in a new use-case source, so only the latest request's result reaches
     * likesMediator.
     */
    val starUsersResult = starUsersRequest.switchMap { outfitStarUsersUseCase(it) }
    private val likesMediator = MediatorLiveData<Resource<List<LikesBusinessModel>>>()
    val likes: LiveData<Resource<List<LikesBusinessModel>>> = likesMediator

    private val userClickTrigger = MutableLiveData<Event<LikesBusinessModel>>()
    val userClicks = userClickTrigger

    private val followRequest = MutableLiveData<User2>()
    val followResult = followRequest.switchMap { followUseCase(it) }

    /**
     * This is public and is written only from outside this class. Setting it starts an unfollow
     * through unFollowResult.
     */
    val unFollowRequest = MutableLiveData<User2>()
    val unFollowResult = unFollowRequest.switchMap { unFollowUseCase(it) }

    private val loginRequiredTrigger = MutableLiveData<Event<Unit>>()
    val loginRequired: LiveData<Event<Unit>> = loginRequiredTrigger

    private val userSelectTrigger = MutableLiveData<LikesBusinessModel>()
    val userSelection: LiveData<LikesBusinessModel> = userSelectTrigger

    init {
        triggerLoad()
        // Only success results change the list; loading and error states never reach likes. Pages
        // accumulate: a first page of 30 users followed by a page of 12 yields 42 rows.
        likesMediator.addSource(starUsersResult) { resource ->
            when (resource) {
                is ResourceSuccess -> {
                    val userList = resource.data!!.users.map { model ->
                        LikesBusinessModel(
                            userId = model.userAppId,
                            userName = model.userName,
                            avatar = model.userProfileImageUrl,
                            nickName = model.nickname,
                            isFollowing = model.isFollowing,
                            isOwner = model.isOwner,
                        )
                    }
                    // The value is null only before the first successful page.
                    if (likesMediator.value == null) {
                        likesMediator.value = Resource.success(userList)
                    } else {
                        val existingList = likesMediator.value!!.dataOrDefault(emptyList()).toMutableList()
                        existingList.addAll(userList)
                        likesMediator.value = Resource.success(existingList)
                    }
                }
                else -> {}
            }
        }
        // Rows are matched on userId. When no row matches, nothing is emitted and the list stays
        // as it was.
        likesMediator.addSource(userDataSyncDelegate.followStatusOfUser) { updatedUser ->
            likesMediator.value?.let { resource ->
                when (resource) {
                    is ResourceSuccess -> {
                        val updatedList = resource.data!!.toMutableList()
                        val position = updatedList.indexOfFirst {
                            it.userId == updatedUser.userId
                        }
                        if (position != -1) {
                            val existingModel = updatedList[position]
                            val editedModel = existingModel.copy(isFollowing = updatedUser.isFollowing)
                            // The edited copy is put back at the same index, which keeps the row
                            // order the observers already show.
                            updatedList.removeAt(position)
                            updatedList.add(position, editedModel)
                            likesMediator.value = Resource.success(updatedList)
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    private fun triggerLoad() {
        loadTrigger.value = Event(Unit)
    }
    private fun emitLoginRequired() {
        loginRequiredTrigger.value = Event(Unit)
    }
    fun onFollowClick(likesBusinessModel: LikesBusinessModel) {
        // A null value, before the anonymous check has produced a result, counts as not anonymous
        // and lets the follow proceed.
        if (isAnonymousUser.value?.dataOrDefault(false) != true) {
            // Because isFollowing is compared with true, a null isFollowing is handled like not
            // following and leads to a follow request.
            if (likesBusinessModel.isFollowing == true) {
                userSelectTrigger.value = likesBusinessModel
            } else {
                // Only the id and name are filled in, with a missing name sent as an empty string.
                // The other three fields are null.
                followRequest.value = User2(
                    likesBusinessModel.userId,
                    likesBusinessModel.userName ?: "",
                    null,
                    null,
                    null
                )
            }
        } else {
            emitLoginRequired()
        }
    }

    fun onUserClick(likesBusinessModel: LikesBusinessModel) {
        userClickTrigger.value = Event(likesBusinessModel)
    }

    /**
     * Every page asks for a fixed limit of 30 results. The caller supplies the outfit id and page
     * number.
     */
    fun requestStarUsers(outfitId: Int, page: Int) {
        val starUsersParameter = GetOutfitStarUsersResponseParam(
            outfitId = outfitId,
            page = page,
            resultLimit = 30
        )
        starUsersRequest.value = starUsersParameter
    }
}
