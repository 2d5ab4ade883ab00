/*
 * Holds the user card list for a screen and publishes it as a success Resource on a
 * MediatorLiveData. Next to it are several Event streams for profile and GalroLio navigation,
 * follow tracking, sign-in, recommend-user and API errors. A follow tap returns a use-case Flow
 * chosen by the card's current follow flag, and updateFollow passes a result on to the forwarded
 * sync delegate. Per-card follow changes arrive through that delegate's followStatusOfUser, which
 * the mediator observes from init to rewrite one card and republish the list. Every setter assigns
 * value directly, so it must run on the main thread.
 */
package com.dorritor.circle.architecture.widget.usercard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.dorritor.circle.architecture.domain.usecases.follow.IncreaseFollowUseCase
import com.dorritor.circle.architecture.domain.usecases.follow.PostFollowUseCase
import com.dorritor.circle.data.model.FollowBusinessModel
import com.dorritor.circle.architecture.widget.usercard.UserCardModel
import com.dorritor.circle.architecture.widget.usercard.UserCardViewModelDelegate
import kotlinx.coroutines.flow.Flow
import com.dorritor.circle.architecture.domain.usecases.preference.IsUserLoginUseCase
import com.dorritor.circle.architecture.data.share.UserDataSyncDelegate
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.Resource

class UserCardViewModelDelegateImpl(
    private val increaseFollowUseCase: IncreaseFollowUseCase,
    private val postFollowUseCase: PostFollowUseCase,
    private val userDataSyncDelegate: UserDataSyncDelegate,
    private val isUserLoginUseCase: IsUserLoginUseCase,
) : UserCardViewModelDelegate, UserDataSyncDelegate by userDataSyncDelegate {

    override val userCardModelsResource = MediatorLiveData<Resource<List<UserCardModel>>>()
    /**
     * Owned here and exposed through cacheUserCards.
     */
    private val userCardModels = mutableListOf<UserCardModel>()
    /**
     * Each private MutableLiveData below backs one read-only getter; primaryActionEvent backs
     * navigateSignInAction and secondaryActionEvent backs navigateRecommendUserAction.
     */
    private val userCardClickEvent = MutableLiveData<Event<UserCardModel>>()
    private val followResultEvent = MutableLiveData<Event<UserOutfit>>()
    private val userCardPositionEvent = MutableLiveData<Event<Pair<UserCardModel, Int>>>()
    private val errorEvent = MutableLiveData<Event<Throwable>>()
    private val primaryActionEvent = MutableLiveData<Event<Unit>>()
    private val secondaryActionEvent = MutableLiveData<Event<Unit>>()
    private val userCardActionEvent = MutableLiveData<Event<UserCardModel>>()

    /**
     * Returns the backing list itself, so changes made through it are not published until the next
     * add, update or follow sync.
     */
    override val cacheUserCards: MutableList<UserCardModel>
        get() = userCardModels

    override val navigateUserProfile: LiveData<Event<UserCardModel>>
        get() = userCardClickEvent

    override val navigateGalroLio: LiveData<Event<UserOutfit>>
        get() = followResultEvent

    override val navigateSwipeGalroLio: LiveData<Event<Pair<UserCardModel, Int>>>
        get() = userCardPositionEvent

    override val apiErrorHandler: LiveData<Event<Throwable>>
        get() = errorEvent

    override val navigateSignInAction: LiveData<Event<Unit>>
        get() = primaryActionEvent

    override val navigateRecommendUserAction: LiveData<Event<Unit>>
        get() = secondaryActionEvent

    override val followFireBase: LiveData<Event<UserCardModel>>
        get() = userCardActionEvent

    override suspend fun isCurrentUserLogin(): Resource<Boolean> {
        // Passes the login use case's Resource through unchanged.
        return isUserLoginUseCase(Unit)
    }

    /**
     * The use case depends on the current state. A card that is not followed goes to
     * increaseFollowUseCase, and a followed one goes to postFollowUseCase.
     */
    override fun onFollowClicked(userCardModel: UserCardModel): Flow<Resource<FollowBusinessModel>> {
        return if (!userCardModel.isFollow) {
            increaseFollowUseCase.observe(userCardModel)
        } else {
            postFollowUseCase.observe(userCardModel)
        }
    }

    /**
     * Hands the change to the data sync delegate. Cards are updated through the
     * followStatusOfUser source set up in init.
     */
    override fun updateFollow(followBusinessModel: FollowBusinessModel) {
        updateFollowStatusOfUser(followBusinessModel)
    }

    override fun navigate2UserProfile(userCardModel: UserCardModel) {
        userCardClickEvent.value = Event(userCardModel)
    }

    override fun navigateGalroLio(userOutfit: UserOutfit) {
        followResultEvent.value = Event(userOutfit)
    }

    override fun followFireBase(userCardModel: UserCardModel) {
        userCardActionEvent.value = Event(userCardModel)
    }

    /**
     * Pairs the card with its position in one Event so observers get both together.
     */
    override fun navigateSwipeGalroLio(userCardModel: UserCardModel, position: Int) {
        userCardPositionEvent.value = Event(userCardModel to position)
    }

    override fun apiErrorHandler(throwable: Throwable) {
        errorEvent.value = Event(throwable)
    }

    override fun navigateSignIn() {
        primaryActionEvent.value = Event(Unit)
    }

    override fun navigateRecommendUser() {
        secondaryActionEvent.value = Event(Unit)
    }

    /**
     * Appends without checking userId, so if ids repeat, a follow sync updates only the first
     * match.
     */
    override fun addAllUserCardModels(userCardModels: List<UserCardModel>) {
        this.userCardModels.addAll(userCardModels)
        userCardModelsResource.value = Resource.success(this.userCardModels)
    }

    override fun updateUserCardModels(userCardModels: List<UserCardModel>) {
        // Clears and refills the same list in place, so references obtained from cacheUserCards
        // stay current.
        this.userCardModels.clear()
        this.userCardModels.addAll(userCardModels)
        this.userCardModelsResource.value = Resource.success(this.userCardModels)
    }

    /**
     * This block must stay after the property initializers, which run in textual order before it,
     * so the list and the mediator exist when it runs.
     */
    init {
        // Applies synced follow changes to the matching cached card.
        userCardModelsResource.addSource(followStatusOfUser) { body ->
            val index = userCardModels.indexOfFirst { it.userId == body.userId }
            if (index == -1)
                return@addSource
            // A null isFollowing counts as not followed, and a null followerCount keeps the old
            // count: a card at 10 followers given isFollowing true and no count becomes followed
            // with 10.
            val userCardModel = userCardModels[index].copy(
                isFollow = body.isFollowing ?: false,
                followerCount = (body.followerCount
                    ?: userCardModels[index].followerCount).toInt()
            )
            // Removing and then inserting at the same index keeps the card's position in the list.
            userCardModels.removeAt(index)
            userCardModels.add(index, userCardModel)
            userCardModelsResource.value = Resource.success(this.userCardModels)
        }
    }
}
