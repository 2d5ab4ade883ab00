/*
 * Keeps a mutable list of outfit cards and publishes it through one MediatorLiveData as a success
 * Resource. Whole-list changes come from setItems or addItems. Single-card updates come from the
 * delegated tips controller's tipsEvent and tipsErrorEvent, which the init block wires to
 * handlers. Those handlers copy the matching card with a new comment count or star state and put
 * it back at the same index. The click-style methods only post one-shot Events for the screen to
 * consume. Every emission passes the same list object, so observers that hold it also see later
 * in-place changes.
 */
package app.injection.usecases

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.di.factory2.PostOutfitStarFlowUseCase
import app.preference.usecase.GetLoggedInState
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.Resource
import app.viewmodel.OutfitCommentInfo
import app.viewmodel.OutfitStarInfo
import app.viewmodel.TipsController
import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardModel
import kotlinx.coroutines.flow.Flow

/**
 * Class delegate for outfit CardView
 */
class OutfitCardListDelegate(
    private val increaseStarUseCase: PostOutfitStarFlowUseCase,
    private val isUserLoginUseCase: GetLoggedInState,
    outfitDataSyncViewModelDelegate: TipsController
) : OutfitCardView,
    TipsController by outfitDataSyncViewModelDelegate {

    private val mediator: MediatorLiveData<Resource<List<OutfitCardModel>>> = MediatorLiveData()

    private val _onEventItemComment = MutableLiveData<Event<OutfitCardModel>>()
    override val onEventItemComment: LiveData<Event<OutfitCardModel>>
        get() = _onEventItemComment

    private val _onEventFollowUser = MutableLiveData<Event<OutfitCardPayload>>()
    override val onEventFollowUser: LiveData<Event<OutfitCardPayload>>
        get() = _onEventFollowUser

    private val _onEventGuestLikeAction = MutableLiveData<Event<Unit>>()
    override val onEventGuestLikeAction: LiveData<Event<Unit>>
        get() = _onEventGuestLikeAction

    private val items = mutableListOf<OutfitCardModel>()

    /**
     * Returns whatever the login use case yields for a Unit input; this call suspends until the
     * use case finishes.
     */
    override suspend fun isUserAccountPhoneLogin(): EventArgs? {
        return isUserLoginUseCase.invoke(Unit)
    }

    override fun setClickListener(outfitCardPayload: OutfitCardPayload) {
        _onEventFollowUser.value = Event(outfitCardPayload)
    }

    override fun clearItems() {
        _onEventGuestLikeAction.value = Event(Unit)
    }

    override fun bindView(outfitCardModel: OutfitCardModel) {
        _onEventItemComment.value = Event(outfitCardModel)
    }

    override fun getItems(): List<OutfitCardModel> {
        return items
    }

    override fun addItems(outfitCardModels: List<OutfitCardModel>) {
        // New cards are appended after the existing ones, and the full list is then emitted again.
        this.items.addAll(outfitCardModels)
        selectedState.value = Resource.success(
                data = this.items
        )
    }

    override fun setItems(outfitCardModels: List<OutfitCardModel>) {
        // Clearing before adding makes this a full replacement; an empty input emits an empty
        // success list.
        this.items.clear()
        this.items.addAll(outfitCardModels)
        selectedState.value = Resource.success(
                data = this.items
        )
    }

    override fun actionOnSuccess(outfitStarInfo: OutfitStarInfo) {
        setTipsListener(outfitStarInfo)
    }

    override fun setOutfitSyncEnabled(isEnabled: Boolean) {
        setSyncEnabled(isEnabled)
    }

    override val selectedState: MediatorLiveData<Resource<List<OutfitCardModel>>>
        get() = mediator

    /**
     * Init blocks run in source order after the properties above, so mediator and items already
     * exist when these sources are attached. tipsEvent and tipsErrorEvent come from the delegated
     * TipsController.
     */
    init {
        selectedState.addSource(tipsEvent, Observer(::actionWhenOutfitCommentChanged))
        selectedState.addSource(tipsErrorEvent, Observer(::changeOutfitStarState))
    }

    /**
     * Returns the use case's flow for this position without collecting it, so the caller decides
     * when it runs.
     */
    override fun observeStarEvent(position: Int): Flow<Resource<OutfitCardPayload?>>? {
        return increaseStarUseCase.observe(position)
    }

    private fun actionWhenOutfitCommentChanged(item: OutfitCommentInfo) {
        // Cards are matched by outfitId. An id that is not in the list returns early, and nothing
        // is emitted.
        val indexActionedOutfit = items.find { item.outfitId == it.outfitId } ?: return
        val indexOfActionedOutfit = items.indexOf(indexActionedOutfit)
        val outfitToBeUpdate = items[indexOfActionedOutfit].copy(
                commentCount = if (item.isAddNewComment) {
                    items[indexOfActionedOutfit].commentCount + item.itemCount
                } else {
                    items[indexOfActionedOutfit].commentCount - item.itemCount
                }
        )
        // Removing and then inserting at the same index replaces the card while keeping its
        // position in the list.
        items.removeAt(indexOfActionedOutfit)
        items.add(indexOfActionedOutfit, outfitToBeUpdate)
        selectedState.value = Resource.success(
                data = items
        )
    }

    private fun changeOutfitStarState(item: OutfitStarInfo) {
        // Uses the same outfitId lookup as above. The starCount and stared values of the card are
        // taken from the event.
        val indexActionedOutfit = items.find { item.outfitId == it.outfitId } ?: return
        val indexOfActionedOutfit = items.indexOf(indexActionedOutfit)
        val outfitToBeUpdate = items[indexOfActionedOutfit].copy(
                starCount = item.starCount.toInt(),
                stared = item.stared
        )
        items.removeAt(indexOfActionedOutfit)
        items.add(indexOfActionedOutfit, outfitToBeUpdate)
        selectedState.value = Resource.success(
                data = items
        )
    }

}
