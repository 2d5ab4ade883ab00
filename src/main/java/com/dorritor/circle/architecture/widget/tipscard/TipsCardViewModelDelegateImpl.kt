/*
 * Keeps an in-memory list of tips cards and publishes it as a success Resource on a
 * MediatorLiveData after each append, each replace and each change to one card's star state. Card
 * taps are wrapped in Event and posted on a separate LiveData for navigation. Star changes come
 * from updateTipsStarEvent on the forwarded sync delegate, which is registered as a mediator
 * source at construction.
 */
package com.dorritor.circle.architecture.widget.tipscard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.dorritor.circle.architecture.data.share.TipsDataSyncDelegate
import com.dorritor.circle.architecture.data.share.TipsStarInfo
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.Resource

class TipsCardViewModelDelegateImpl(
    private val tipsDataSyncDelegate: TipsDataSyncDelegate,
) : TipsCardViewModelDelegate,
    TipsDataSyncDelegate by tipsDataSyncDelegate {

    /**
     * This backing list is shared by every emission and returned as-is by getCachedTipsCardModels,
     * so readers see later changes through it.
     */
    private val tipsCards = mutableListOf<TipsCardModel>()
    private val tipsCardsState = MediatorLiveData<Resource<List<TipsCardModel>>>()
    private val tipsCardClicks = MutableLiveData<Event<TipsCardModel>>()

    override fun getTipsCardModelsResource() = tipsCardsState

    override fun getCachedTipsCardModels(): List<TipsCardModel> = tipsCards

    override fun getNavigateTipsDetail(): LiveData<Event<TipsCardModel>> = tipsCardClicks


    override fun navigateTipsDetail(tipsCardModel: TipsCardModel) {
        tipsCardClicks.value = Event(tipsCardModel)
    }

    override fun addAllTipsCardModels(tipsCardModels: List<TipsCardModel>) {
        // Appends without checking ids; if ids repeat, star updates reach only the first match.
        tipsCards.addAll(tipsCardModels)
        tipsCardsState.value = Resource.success(tipsCards)
    }

    override fun updateTipsCardModels(tipsCardModels: List<TipsCardModel>) {
        // Clears and refills the same list object, so the reference handed out earlier stays
        // current.
        tipsCards.clear()
        tipsCards.addAll(tipsCardModels)
        tipsCardsState.value = Resource.success(tipsCards)
    }

    /**
     * Reads updateTipsStarEvent from the delegate, so that delegate must be set before this block runs.
     */
    init {
        // Applies synced star updates to the matching cached card.
        tipsCardsState.addSource(updateTipsStarEvent) { body: TipsStarInfo ->
            val index = tipsCards.indexOfFirst { it.id == body.tipsId }
            if (index == -1)
                return@addSource
            val tipsCardModel =
                tipsCards[index].copy(tipsStared = body.starFlag, tipsStarNum = body.starCount.toInt())
            // Removing and then reinserting at the same index keeps card order: for ids a, b, c,
            // an update for b lands back at position 1.
            tipsCards.removeAt(index)
            tipsCards.add(index, tipsCardModel)
            tipsCardsState.value = Resource.success(tipsCards)
        }
    }

}
