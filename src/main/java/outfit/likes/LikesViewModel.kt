/*
 * Holds the likes screen state: it loads pages of starring users, merges them into one growing
 * list, and turns row clicks into follow, confirm, login-prompt or selection events. Each request
 * LiveData feeds a switchMap, so a use case runs only after a value is posted and while the result
 * has an observer. likesList is a MediatorLiveData that appends each successful page and patches
 * isFollowing when the unfollowEvent source emits. The UserDataSyncDelegate interface is
 * implemented by delegation, and two of its methods are forwarded explicitly.
 */
package outfit.likes

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import app.di.factory2.GetOutfitStarsUseCase
import app.di.factory2.OutfitStarUsersRequest
import app.follow.GetFollowBusinessUseCase
import app.follow.SetFollowBusinessUseCase
import app.feed.model.User
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.SuccessResource as Success
import com.dorritor.circle.architecture.common.dataOrDefault
import app.usecase.GetIsCurrentAnonymousUserUseCase
import app.usecase.base.executeWithoutParams
import com.dorritor.circle.architecture.data.share.UserDataSyncDelegate
import com.dorritor.circle.architecture.data.entities.response.OutfitStarUsersResponse
import com.dorritor.circle.architecture.ui.user.profile.info.businessmodel.UserInfoBusinessModel
import com.dorritor.circle.data.model.FollowBusinessModel
import com.dorritor.circle.ui.explore.detail.likes.businessmodel.LikesBusinessModel

class LikesViewModel(
    private val getOutfitStarUsersResponseUseCase: GetOutfitStarsUseCase,
    private val getIsCurrentAnonymousUser: GetIsCurrentAnonymousUserUseCase,
    private val followUseCase: SetFollowBusinessUseCase,
    private val unFollowUseCase: GetFollowBusinessUseCase,
    private val userDataSyncDelegate: UserDataSyncDelegate
) : ViewModel(), UserDataSyncDelegate by userDataSyncDelegate {

    /**
     * Setting this in init is what lets anonymousState run its use case once it is observed.
     */
    private val refreshTrigger = MutableLiveData<Event<Unit>>()

    private val anonymousState = refreshTrigger.switchMap { getIsCurrentAnonymousUser.executeWithoutParams() }

    /**
     * Each new request replaces the previous one, and switchMap stops listening to the earlier
     * use-case result.
     */
    private val pageRequest = MutableLiveData<OutfitStarUsersRequest>()

    private val outfitStarUsers = pageRequest.switchMap { getOutfitStarUsersResponseUseCase.execute(it!!) }

    /**
     * This is the only writable list; likes exposes the same instance as read-only LiveData.
     */
    private val likesList = MediatorLiveData<Resource<List<LikesBusinessModel>>>()

    private val likes: LiveData<Resource<List<LikesBusinessModel>>> = likesList

    private val likeSelection = MutableLiveData<Event<LikesBusinessModel>>()

    private val selectedLike: MutableLiveData<Event<LikesBusinessModel>> = likeSelection

    private val followRequest = MutableLiveData<User>()

    /**
     * Posting a User here starts the follow use case; followResult is exposed raw to the caller.
     */
    private val followResult = followRequest.switchMap { followUseCase.execute(it!!) }

    private val unfollowRequest = MutableLiveData<User>()

    private val unfollowResult = unfollowRequest.switchMap { unFollowUseCase.execute(it!!) }

    private val loginPromptTrigger = MutableLiveData<Event<Unit>>()

    private val loginPrompt: LiveData<Event<Unit>> = loginPromptTrigger

    /**
     * Receives an already-followed row so the observer can confirm before unfollowing.
     */
    private val followConfirmTrigger = MutableLiveData<LikesBusinessModel>()

    private val followConfirm: LiveData<LikesBusinessModel> = followConfirmTrigger

    /**
     * The refresh trigger is set before the sources are added, so the anonymous check is pending
     * as soon as it is observed.
     */
    init {
        triggerInitialLoad()
        // Loaded pages and follow-state changes are merged into the likes list
        (likes as MediatorLiveData<Resource<List<LikesBusinessModel>>>).addSource(outfitStarUsers) {
            applyUsers(it)
        }
        (likes as MediatorLiveData<Resource<List<LikesBusinessModel>>>).addSource(unfollowEvent) {
            updateFollowState(it)
        }
    }

    /**
     * Only a Success list is patched; loading, error or null values are left alone. The first
     * entry whose userId matches is replaced at the same index, so if index 3 matches, only that
     * row changes and order is kept. No match leaves the list unchanged and emits nothing.
     */
    private fun updateFollowState(model: FollowBusinessModel) {
        likesList.value?.let {
            if (it is Success) {
                val mutableContent = it.data.toMutableList()
                val index = mutableContent.indexOfFirst { it.userId == model.userId }
                if (index != -1) {
                    val newModel = mutableContent[index].copy(isFollowing = model.isFollowing)
                    mutableContent.removeAt(index)
                    mutableContent.add(index, newModel)
                    likesList.value = Resource.success(mutableContent)
                }
            }
        }
    }

    /**
     * Non-success results such as loading or failure are ignored, so the current list stays
     * visible while a page loads or fails.
     */
    private fun applyUsers(result: Resource<*>) {
        if (result is Success) {
            val users = (result.data as OutfitStarUsersResponse).users.map {
                it.run {
                    LikesBusinessModel(
                        userAppId, userName, userProfileImageUrl, nickname,
                        outfitCount, isFollow, isOwner, badgeUrl
                    )
                }
            }
            // The first page sets the list; later pages are appended, so 30 loaded users plus a
            // 30-user page gives 60.
            if (likesList.value == null) {
                likesList.value = Resource.success(users)
            } else {
                // Append the new page to the users already loaded
                val currentRequests = likesList.value!!.dataOrDefault(emptyList()).toMutableList()
                currentRequests.addAll(users)
                likesList.value = Resource.success(currentRequests)
            }
        }
    }

    private fun triggerInitialLoad() {
        refreshTrigger.value = Event(Unit)
    }

    private fun triggerLoginPrompt() {
        loginPromptTrigger.value = Event(Unit)
    }

    fun onLikeClicked(likesBusinessModel: LikesBusinessModel) {
        // Anonymous users are asked to log in instead of following
        anonymousState.value?.let {
            if (it.dataOrDefault(false)) {
                triggerLoginPrompt()
                return
            }
        }
        // Only isFollowing == true asks for confirmation; false or null sends a follow request
        // with an empty name when userName is null.
        if (likesBusinessModel.isFollowing == true) {
            followConfirmTrigger.value = likesBusinessModel
        } else
            followRequest.value = User(
                likesBusinessModel.userId, likesBusinessModel.userName ?: "", null, null, null)
    }

    fun onLikeSelected(likesBusinessModel: LikesBusinessModel) {
        likeSelection.value = Event(likesBusinessModel)
    }

    fun requestPage(page: Int, offset: Int) {
        // Every page asks for offsetNum 30, and page and offset are passed through unchanged.
        pageRequest.value = OutfitStarUsersRequest(page = page, offset = offset, offsetNum = 30)
    }

    /**
     * These overrides forward to the same delegate that the class delegation already uses.
     */
    override fun onUnfollowClicked(followBusinessModel: FollowBusinessModel) =
            userDataSyncDelegate.onUnfollowClicked(followBusinessModel)

    override fun onBusinessModelSelected(userInfoBusinessModel: UserInfoBusinessModel) =
            userDataSyncDelegate.onBusinessModelSelected(userInfoBusinessModel)

    fun getFollowResult() = followResult

    fun getSelectedLikeLive() = selectedLike

    fun getLikes() = likes

    fun getOutfitStarUsers() = outfitStarUsers

    fun getLoginPrompt() = loginPrompt

    fun getFollowConfirm() = followConfirm

    fun getUnfollowRequest() = unfollowRequest

    fun getUnfollowResult() = unfollowResult


    fun getAnonymousState() = anonymousState
}
