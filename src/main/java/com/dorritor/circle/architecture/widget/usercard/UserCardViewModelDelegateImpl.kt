package com.dorritor.circle.architecture.widget.usercard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.follow.FollowRequest
import com.dorritor.circle.architecture.domain.usecases.follow.IncreaseFollowUseCase
import com.dorritor.circle.architecture.domain.usecases.follow.PostFollowUseCase
import com.dorritor.circle.data.model.FollowBusinessModel
import usercards.FollowResult
import com.dorritor.circle.architecture.widget.usercard.UserCardModel
import com.dorritor.circle.architecture.widget.usercard.UserCardViewModelDelegate
import kotlinx.coroutines.flow.Flow
import com.dorritor.circle.architecture.domain.usecases.preference.IsUserLoginUseCase
import com.dorritor.circle.architecture.data.share.UserDataSyncDelegate
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.Resource

/**
 * Keeps the user card list, sends follow actions, and pushes follow changes from data sync into
 * the matching card. Click, action and error signals are wrapped in Event objects.
 */
class UserCardViewModelDelegateImpl(
    private val increaseFollowUseCase: IncreaseFollowUseCase,
    private val postFollowUseCase: PostFollowUseCase,
    private val userDataSyncDelegate: UserDataSyncDelegate,
    private val isUserLoginUseCase: IsUserLoginUseCase,
) : UserCardViewModelDelegate, UserDataSyncDelegate by userDataSyncDelegate {

    override val userCardsState = MediatorLiveData<Resource<List<UserCardModel>>>()
    /**
     * Owned here and exposed only as a read-only List through userCards.
     */
    private val userCardModels = mutableListOf<UserCardModel>()
    private val userCardClickEvent = MutableLiveData<Event<UserCardModel>>()
    private val followResultEvent = MutableLiveData<Event<FollowResult>>()
    private val userCardPositionEvent = MutableLiveData<Event<Pair<UserCardModel, Int>>>()
    private val errorEvent = MutableLiveData<Event<Throwable>>()
    private val primaryActionEvent = MutableLiveData<Event<Unit>>()
    private val secondaryActionEvent = MutableLiveData<Event<Unit>>()
    private val userCardActionEvent = MutableLiveData<Event<UserCardModel>>()

    override val userCards: List<UserCardModel>
        get() = userCardModels

    override val userCardClicks: LiveData<Event<UserCardModel>>
        get() = userCardClickEvent

    override val followResultEvents: LiveData<Event<FollowResult>>
        get() = followResultEvent

    override val userCardPositionEvents: LiveData<Event<Pair<UserCardModel, Int>>>
        get() = userCardPositionEvent

    override val errorEvents: LiveData<Event<Throwable>>
        get() = errorEvent

    override val primaryActions: LiveData<Event<Unit>>
        get() = primaryActionEvent

    override val secondaryActions: LiveData<Event<Unit>>
        get() = secondaryActionEvent

    override val userCardActions: LiveData<Event<UserCardModel>>
        get() = userCardActionEvent

    override suspend fun isUserLoggedIn(): Resource<Boolean> {
        return isUserLoginUseCase.execute(Unit)
    }

    /**
     * The use case depends on the current state. A card that is not followed goes to
     * increaseFollowUseCase, and a followed one goes to postFollowUseCase. Only the user id and
     * key are filled in the request.
     */
    override fun followOrUnfollow(userCardModel: UserCardModel): Flow<Resource<FollowBusinessModel>> {
        val followRequest = FollowRequest(
            userCardModel.userId, userCardModel.userKey, null, null, null
        )
        return if (!userCardModel.isFollowing) {
            increaseFollowUseCase.execute(followRequest)
        } else {
            postFollowUseCase.execute(followRequest)
        }
    }

    /**
     * Hands the change to the data sync delegate. Cards are updated through the
     * followBusinessModel source set up in init.
     */
    override fun onFollowBusinessModelChanged(followBusinessModel: FollowBusinessModel) {
        updateFollowBusinessModel(followBusinessModel)
    }

    override fun postUserCardClick(userCardModel: UserCardModel) {
        userCardClickEvent.value = Event(userCardModel)
    }

    override fun postUserCardAction(userCardModel: UserCardModel) {
        userCardActionEvent.value = Event(userCardModel)
    }

    override fun postUserCardPosition(userCardModel: UserCardModel, position: Int) {
        userCardPositionEvent.value = Event(userCardModel to position)
    }

    override fun postError(throwable: Throwable) {
        errorEvent.value = Event(throwable)
    }

    override fun postPrimaryAction() {
        primaryActionEvent.value = Event(Unit)
    }

    override fun postSecondaryAction() {
        secondaryActionEvent.value = Event(Unit)
    }

    override fun addUserCards(userCardModels: List<UserCardModel>) {
        this.userCardModels.addAll(userCardModels)
        // Publishes the same mutable list each time, so observers see later edits to it as well.
        userCardsState.value = Resource.success(this.userCardModels)
    }

    override fun setUserCards(userCardModels: List<UserCardModel>) {
        this.userCardModels.clear()
        this.userCardModels.addAll(userCardModels)
        this.userCardsState.value = Resource.success(this.userCardModels)
    }

    init {
        // Applies synced follow changes to the matching cached card.
        userCardsState.addSource(followBusinessModel) { body ->
            val index = userCardModels.indexOfFirst { it.userId == body.userId }
            // A follow change for a user who is not in the list is ignored.
            if (index == -1)
                return@addSource
            // A null isFollowing counts as not following. A null followerCount keeps the card's
            // current count. For example, null with a current count of 12 stays at 12.
            val userCardModel = userCardModels[index].copy(
                isFollowing = body.isFollowing ?: false,
                followerCount = (body.followerCount
                    ?: userCardModels[index].followerCount).toInt()
            )
            // Removing and then inserting at the same index keeps the card in its place. Other
            // cards do not move.
            userCardModels.removeAt(index)
            userCardModels.add(index, userCardModel)
            userCardsState.value = Resource.success(this.userCardModels)
        }
    }
}
