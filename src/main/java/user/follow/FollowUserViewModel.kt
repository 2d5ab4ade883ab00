/*
 * Backs a list of user cards: it keeps the cards in a mutable list, republishes them through
 * cardsLiveData, and turns UI actions such as clicks, removals, refresh and load requests into
 * one-shot Event LiveData for the view. Profile, follow and loading state are forwarded to the
 * UserProfileController delegate. The delegate's unfollowEvent is fed back into the card list, so
 * a follow change updates the matching card in place. toggleFollow picks one of two use cases
 * based on the card's current isFollow flag.
 */
package user.follow

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.follow2.FetchFollowStatusUseCase
import app.follow2.FollowUserUseCase
import app.notification.User2
import app.preference.usecase.GetLoggedInState
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.Resource
import app.viewmodel.UserProfileController
import com.dorritor.circle.architecture.ui.user.profile.info.businessmodel.UserInfoBusinessModel
import com.dorritor.circle.data.model.FollowBusinessModel
import kotlinx.coroutines.flow.Flow

class FollowUserViewModel(
    private val increaseFollowUseCase: FetchFollowStatusUseCase,
    private val postFollowUseCase: FollowUserUseCase,
    private val userDataSyncDelegate: UserProfileController,
    private val isUserLoginUseCase: GetLoggedInState
) : FollowUserContract, UserProfileController by userDataSyncDelegate {
    /**
     * Shared by addUserCards, setUserCards and the unfollow sync; cardsLiveData always carries
     * this same list instance, not a copy.
     */
    override val userCards = mutableListOf<UserCardModel>()

    /**
     * A MediatorLiveData listens to its sources only while it has active observers, so the
     * unfollow sync in init runs only while the cards are observed.
     */
    override val cardsLiveData = MediatorLiveData<Resource<List<UserCardModel>>>()
    private val cardClickEvent = MutableLiveData<Event<UserCardModel>>()
    override val cardClickLiveData: LiveData<Event<UserCardModel>> = cardClickEvent
    private val followEvent: MutableLiveData<Event<FollowBusinessModel>> = MutableLiveData()
    override val followLiveData: LiveData<Event<FollowBusinessModel>> = followEvent
    private val cardPositionEvent = MutableLiveData<Event<Pair<UserCardModel, Int>>>()
    override val cardPositionLiveData: LiveData<Event<Pair<UserCardModel, Int>>> = cardPositionEvent
    private val errorEvent = MutableLiveData<Event<Throwable>>()
    override val errorLiveData: LiveData<Event<Throwable>> = errorEvent
    private val refreshEvent = MutableLiveData<Event<Unit>>()
    override val refreshLiveData: LiveData<Event<Unit>> = refreshEvent
    private val loadEvent = MutableLiveData<Event<Unit>>()
    override val loadLiveData: LiveData<Event<Unit>> = loadEvent
    private val removeEvent = MutableLiveData<Event<UserCardModel>>()
    override val removeLiveData: LiveData<Event<UserCardModel>> = removeEvent

    override val unfollowEvent: LiveData<FollowBusinessModel>
        get() = userDataSyncDelegate.unfollowEvent
    override val loadingEvent: LiveData<Boolean>
        get() = userDataSyncDelegate.loadingEvent
    override val businessModelEvent: LiveData<UserInfoBusinessModel>
        get() = userDataSyncDelegate.businessModelEvent

    init {
        // Replaces the first card with the event's userId by an updated copy. For example, a card
        // with followerCount 12 and an event with isFollowing false and followerCount 11 becomes
        // isFollow false with count 11. A null count keeps 12, and a null isFollowing gives false.
        cardsLiveData.addSource(unfollowEvent) { unfollow ->
            var unfollowedItemIndex = -1
            userCards.forEachIndexed { index, item ->
                if (unfollowedItemIndex == -1 && item.userId == unfollow.userId) {
                    unfollowedItemIndex = index
                    // Returning from the lambda only moves on to the next index; the -1 check is
                    // what keeps the first match.
                    return@forEachIndexed
                }
            }
            // Events for users who are not in the list are ignored.
            if (unfollowedItemIndex == -1) return@addSource

            val updatedItem = userCards[unfollowedItemIndex].copy(
                isFollow = unfollow.isFollowing ?: false,
                followerCount = unfollow.followerCount?.toInt()
                    ?: userCards[unfollowedItemIndex].followerCount
            )
            // Replacing at the same index keeps the card at its position in the list.
            userCards.apply {
                removeAt(unfollowedItemIndex)
                add(unfollowedItemIndex, updatedItem)
                cardsLiveData.value = Resource.success(this)
            }
        }
    }

    override fun postCardPosition(model: UserCardModel, position: Int) {
        cardPositionEvent.value = Event(Pair(model, position))
    }

    override suspend fun isUserLoggedIn(): Boolean {
        return isUserLoginUseCase(Unit)
    }

    override fun setRefreshing(isLoading: Boolean) {
        userDataSyncDelegate.setRefreshing(isLoading)
    }

    override fun setFollowLoading(isLoading: Boolean) {
        userDataSyncDelegate.setFollowLoading(isLoading)
    }

    override fun getCurrentUserProfile(): LiveData<Resource<UserInfoBusinessModel?>> {
        return userDataSyncDelegate.getCurrentUserProfile()
    }

    override fun getFollowEvent(): LiveData<Event<UserInfoBusinessModel>> {
        return userDataSyncDelegate.getFollowEvent()
    }

    override fun getErrorEvent(): LiveData<Event<Throwable>> {
        return userDataSyncDelegate.getErrorEvent()
    }

    override fun reloadProfile() {
        userDataSyncDelegate.reloadProfile()
    }

    /**
     * A card not yet followed goes through increaseFollowUseCase and a followed one through
     * postFollowUseCase; both receive only the card's id and name.
     */
    override fun toggleFollow(item: UserCardModel): Flow<Any> {
        return if (!item.isFollow) {
            increaseFollowUseCase(item.let { User2(it.userId, it.userName, null, null, null) })
        } else {
            postFollowUseCase(item.let { User2(it.userId, it.userName, null, null, null) })
        }
    }

    override fun onBusinessModelSelected(model: UserInfoBusinessModel) {
        return userDataSyncDelegate.onBusinessModelSelected(model)
    }

    override fun onFollowClicked(model: FollowBusinessModel) {
        return userDataSyncDelegate.onFollowClicked(model)
    }

    override fun onUnfollowClicked(model: FollowBusinessModel) {
        return userDataSyncDelegate.onUnfollowClicked(model)
    }

    override fun onCardClick(card: UserCardModel) {
        cardClickEvent.value = Event(card)
    }

    override fun onRemoveCard(item: UserCardModel) {
        removeEvent.value = Event(item)
    }

    /**
     * Routed through onFollowClicked and from there to the delegate.
     */
    override fun onFollowChanged(item: FollowBusinessModel) {
        return onFollowClicked(item)
    }

    override fun addUserCards(userCards: List<UserCardModel>) {
        this.userCards.addAll(userCards)
        cardsLiveData.value = Resource.success(this.userCards)
    }

    /**
     * Clears and refills in place, so the list instance held in cardsLiveData stays the same.
     */
    override fun setUserCards(userCards: List<UserCardModel>) {
        this.userCards.clear()
        this.userCards.addAll(userCards)
        cardsLiveData.value = Resource.success(this.userCards)
    }

    override fun onError(throwable: Throwable) {
        errorEvent.value = Event(throwable)
    }

    override fun requestRefresh() {
        refreshEvent.value = Event(Unit)
    }

    override fun requestLoad() {
        loadEvent.value = Event(Unit)
    }
}
